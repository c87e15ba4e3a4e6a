/*
 * Checks three rules away from the host's windows. A provider reference whose class cannot be
 * created returns null and logs a SEVERE message. A stored block with an unknown stroke name is
 * refused on conversion. The default painter skips blocks that are folded away or scrolled out of
 * view. The painting test builds its own 20-line editor inside a 300 by 100 scroll pane and draws
 * into an image.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.ide.util.MetaClass;
import javax.swing.JScrollPane;

import oracle.ide.ceditor.tint.BlockStroke;
import oracle.ide.ceditor.tint.BlockType;
import oracle.ide.ceditor.tint.TintBlock;
import oracle.ide.ceditor.tint.TintModel;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeFoldingMargin;

import org.junit.Test;

public class TintRulesTest {

    @Test
    public void aProviderClassThatCannotBeCreatedIsLogged() {
        List<String> severe = ProviderConflictTest.severeMessages();
        // languages.NoSuchProvider names no class on the test class path, so creating the provider
        // fails.
        TintProviderReference reference = new TintProviderReference("Broken",
                new MetaClass<TintProvider>(getClass().getClassLoader(), "languages.NoSuchProvider"));

        assertNull(reference.provider());
        assertEquals("[Failed to create editor-tint provider from class languages.NoSuchProvider]", severe.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aStoredBlockWithAnUnknownStrokeNameIsRefused() {
        HashStructure block = HashStructure.newInstance();
        block.putString("KEY_IDENTIFIER", "level-1");
        // WAVY is not a BlockStroke constant, and stroke names are stored as constant names, so
        // conversion throws the IllegalArgumentException the test expects.
        block.putString("KEY_STROKE", "WAVY");
        ListStructure list = ListStructure.newInstance();
        list.add(block);
        TintOptions.convertFromListStructure(list);
    }

    @Test
    public void foldedAndOffScreenBlocksAreNotPainted() throws Exception {
        Host.edt(() -> {
            final BasicEditorPane editor = new BasicEditorPane();
            StringBuilder text = new StringBuilder();
            // Each line is 20 spaces plus a newline, 21 characters in all, so line n starts at
            // offset n * 21.
            for (int line = 0; line < 20; line++) {
                text.append("                    \n");
            }
            editor.setText(text.toString());
            JScrollPane scroll = new JScrollPane(editor);
            scroll.setSize(300, 100);
            scroll.doLayout();
            scroll.getViewport().doLayout();

            TextBuffer buffer = new TextBuffer(editor.getDocument());
            final DefaultTintBlock root = new DefaultTintBlock(buffer, 0, text.length());
            // The root spans the whole text but is not painted itself; only its three children can
            // be.
            root.setVisible(false);
            root.addChild(block(buffer, 1, Color.RED));
            root.addChild(block(buffer, 3, Color.GREEN));
            root.addChild(block(buffer, 15, Color.BLUE));
            CodeFoldingMargin margin = new CodeFoldingMargin();
            margin.getModel().getRoot().add(new CodeFoldingMargin.Fold(3 * 21, 5 * 21, true));
            editor.putClientProperty("code-folding-margin", margin);

            BufferedImage image = new BufferedImage(editor.getWidth(), editor.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            new DefaultBlockPainter() {
                // Forces painting on, so the result does not depend on the toggle's state.
                protected boolean isPaintingEnabled() {
                    return true;
                }
            }.paint(g2, editor, new TintModel() {
                public TintBlock getRoot() {
                    return root;
                }

                public List<TintBlock> getChildren(TintBlock block) {
                    return block.getChildren();
                }

                // The root plus one level of children gives a depth of 2.
                public int getMaxDepth() {
                    return 2;
                }
            });
            g2.dispose();

            assertEquals(Color.RED.getRGB(), pixelOfLine(image, editor, 1));
            assertEquals(Color.BLACK.getRGB(), pixelOfLine(image, editor, 3));
            assertEquals(Color.BLACK.getRGB(), pixelOfLine(image, editor, 15));
            return null;
        });
    }

    /** A block over two lines of 21 characters from the line given. */
    private static DefaultTintBlock block(TextBuffer buffer, int line, Color color) {
        DefaultTintBlock block = new DefaultTintBlock(buffer, line * 21, (line + 2) * 21 - 2);
        // BlockStroke.NONE draws no border, so only the fill colour reaches the image.
        block.setBlockType(new BlockType("b" + line, color, null, BlockStroke.NONE));
        return block;
    }

    private static int pixelOfLine(BufferedImage image, BasicEditorPane editor, int line) throws Exception {
        // Samples 20 pixels right of the line's first character at mid-height, which falls on the
        // block's spaces.
        Rectangle start = editor.modelToView(line * 21);
        return image.getRGB(start.x + 20, start.y + start.height / 2);
    }
}

/*
 * Stand-in for a language extension of the host IDE: it tints the blocks between an opening and a
 * closing bracket in the files of one suffix, each nesting level as its own block type, in the
 * colours stored in the preferences. Its defaults are stored there on first use.
 */
package languages;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.ceditor.tint.AbstractTintPlugin;
import oracle.ide.ceditor.tint.BlockPainter;
import oracle.ide.ceditor.tint.BlockStroke;
import oracle.ide.ceditor.tint.BlockType;
import oracle.ide.ceditor.tint.TintBlock;
import oracle.ide.ceditor.tint.TintModel;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.config.Preferences;
import oracle.ideimpl.ceditor.tint.DefaultBlockPainter;
import oracle.ideimpl.ceditor.tint.DefaultTintBlock;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

public abstract class BracketTintProvider implements TintProvider {
  private final String identifier;
  private final String displayName;
  private final String suffix;
  private final char open;
  private final char close;
  private final BlockStroke border;
  private final Color[] levelColors;

  protected BracketTintProvider(String identifier, String displayName, String suffix, char open, char close,
                                BlockStroke border, Color... levelColors) {
    this.identifier = identifier;
    this.displayName = displayName;
    this.suffix = suffix;
    this.open = open;
    this.close = close;
    this.border = border;
    this.levelColors = levelColors;
  }

  private static TintOptions options() {
    return TintOptions.getInstance(Preferences.getPreferences());
  }

  public void initialize() {
    if (options().isFirstTime()) {
      options().setTintBlocks(identifier, new ArrayList<BlockType>(getDefaults()));
    }
  }

  public EditorPlugin getTintPlugin(Context context) {
    return context.getNode() != null && context.getNode().getShortLabel().endsWith(suffix) ? new Plugin() : null;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getDisplayName() {
    return displayName;
  }

  /** "level-2" is shown as "Level 2". */
  public String getDisplayName(String blockIdentifier) {
    return "Level " + blockIdentifier.substring("level-".length());
  }

  public SortedSet<String> getAllBlockIdentifiers() {
    SortedSet<String> identifiers = new TreeSet<String>();
    for (int level = 1; level <= levelColors.length; level++) {
      identifiers.add("level-" + level);
    }
    return identifiers;
  }

  public Collection<BlockType> getDefaults() {
    List<BlockType> defaults = new ArrayList<BlockType>();
    for (int level = 1; level <= levelColors.length; level++) {
      Color color = levelColors[level - 1];
      defaults.add(new BlockType("level-" + level, color, color.darker(), border));
    }
    return defaults;
  }

  private final class Plugin extends AbstractTintPlugin {
    private BasicEditorPane editor;

    @Override
    public void install(BasicEditorPane editor) {
      this.editor = editor;
      super.install(editor);
    }

    @Override
    public TintModel createModel() {
      options().setFirstTime(false);
      return new BracketModel(editor);
    }

    @Override
    public BlockPainter createPainter() {
      return new DefaultBlockPainter() {
        @Override
        protected boolean isPaintingEnabled() {
          return options().isEnabled();
        }
      };
    }
  }

  /** An open bracket and the blocks closed inside it so far. */
  private static final class Frame {
    private final int start;
    private final List<DefaultTintBlock> children = new ArrayList<DefaultTintBlock>();

    private Frame(int start) {
      this.start = start;
    }
  }

  /**
   * The blocks are read from the editor's text each time the root is asked for, so edits and
   * changed colours show on the next paint. Unclosed brackets hand their blocks to their parent.
   */
  private final class BracketModel implements TintModel {
    private final BasicEditorPane editor;
    private int maxDepth;

    private BracketModel(BasicEditorPane editor) {
      this.editor = editor;
    }

    public TintBlock getRoot() {
      Document document = editor.getDocument();
      String text;
      try {
        text = document.getText(0, document.getLength());
      } catch (BadLocationException e) {
        throw new IllegalStateException(e);
      }
      Map<String, BlockType> types = new HashMap<String, BlockType>();
      for (BlockType type : options().getTintBlocks(identifier)) {
        types.put(type.getIdentifier(), type);
      }
      TextBuffer buffer = new TextBuffer(document);
      Deque<Frame> frames = new ArrayDeque<Frame>();
      frames.push(new Frame(0));
      maxDepth = 1;
      for (int offset = 0; offset < text.length(); offset++) {
        if (text.charAt(offset) == open) {
          frames.push(new Frame(offset));
        } else if (text.charAt(offset) == close && frames.size() > 1) {
          Frame frame = frames.pop();
          DefaultTintBlock block = new DefaultTintBlock(buffer, frame.start, offset);
          for (DefaultTintBlock child : frame.children) {
            block.addChild(child);
          }
          int depth = frames.size();
          BlockType type = types.get("level-" + ((depth - 1) % levelColors.length + 1));
          block.setBlockType(type);
          block.setVisible(type != null);
          frames.peek().children.add(block);
          maxDepth = Math.max(maxDepth, depth + 1);
        }
      }
      while (frames.size() > 1) {
        List<DefaultTintBlock> unclosed = frames.pop().children;
        frames.peek().children.addAll(unclosed);
      }
      DefaultTintBlock root = new DefaultTintBlock(buffer, 0, text.length());
      root.setVisible(false);
      for (DefaultTintBlock child : frames.pop().children) {
        root.addChild(child);
      }
      return root;
    }

    public List<TintBlock> getChildren(TintBlock block) {
      return block.getChildren();
    }

    public int getMaxDepth() {
      return maxDepth;
    }
  }
}

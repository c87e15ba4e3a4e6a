/*
 * Japanese texts for the tint extension's strings, which ResourceBundle finds when the default
 * locale is Japanese and Bundle.getBundle loads its family by base name. It defines the same 22
 * keys in the same order as the base list, so no key in that list falls back to the English parent
 * text. A mnemonic appears as a parenthesized ampersand and letter after the Japanese words, using
 * the letter from the English text, and the key constants repeat those of Bundle.
 */
package oracle.ideimpl.ceditor.tint;

import java.util.ListResourceBundle;

/**
 * Has no static accessor of its own; its strings are reached through Bundle's get, res and format
 * once ResourceBundle picks this class for the locale.
 */
public class Bundle_ja extends ListResourceBundle {

    /**
     * Returns the shared static array, which ListResourceBundle turns into its key map on the
     * first lookup.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Keys must be spelled exactly as in the base Bundle, since lookup is by key; a key spelled
     * differently here would leave its Japanese text unreachable, and the English parent text
     * would be shown instead.
     */
    static final Object[][] contents = { { "EXTENSION_NAME", "エディタの色付け" }, { "ACTION_NAME",
                                                                                 "ブロック着色(&B)" }, {
                                                                                                       "OPTIONS_LABEL",
                                                                                                       "ブロック着色" }, {
                                                                                                                         "PREF_TAGS_TINT",
                                                                                                                         "色付け、色、色、色、色、背景、エディタ、ブロック" }, {
                                                                                                                                                                            "OPTIONS_LANGUAGE_SCOPE",
                                                                                                                                                                            "言語(&L):" }, {
                                                                                                                                                                                            "OPTIONS_EMPTY_TABLE",
                                                                                                                                                                                            "ブロック着色なし" }, {
                                                                                                                                                                                                               "OPTIONS_ADD",
                                                                                                                                                                                                               "追加..." }, {
                                                                                                                                                                                                                             "OPTIONS_REMOVE",
                                                                                                                                                                                                                             "削除" }, {
                                                                                                                                                                                                                                        "OPTIONS_LOAD",
                                                                                                                                                                                                                                        "インポート..." }, {
                                                                                                                                                                                                                                                            "OPTIONS_SAVE",
                                                                                                                                                                                                                                                            "エクスポート..." }, {
                                                                                                                                                                                                                                                                                    "OPTIONS_RESTORE",
                                                                                                                                                                                                                                                                                    "デフォルトに戻す" }, {
                                                                                                                                                                                                                                                                                                           "OPTIONS_MORE_ACTIONS",
                                                                                                                                                                                                                                                                                                           "その他のアクション" }, {
                                                                                                                                                                                                                                                                                                                                   "OPTIONS_ERROR",
                                                                                                                                                                                                                                                                                                                                   "エラー" }, {
                                                                                                                                                                                                                                                                                                                                               "OPTIONS_CANT_SAVE",
                                                                                                                                                                                                                                                                                                                                               "保存中にエラーが発生しました。" }, {
                                                                                                                                                                                                                                                                                                                                                                                     "OPTIONS_CANT_LOAD",
                                                                                                                                                                                                                                                                                                                                                                                     "このブロック色ファイルのロード中にエラーが発生しました。" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                            "OPTIONS_TABLE_TYPE",
                                                                                                                                                                                                                                                                                                                                                                                                                                                            "タイプ" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "OPTIONS_TABLE_PREVIEW",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "プレビュー" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "OPTIONS_COLOR",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "色(&C):" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "OPTIONS_BORDER",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "枠線(&B):" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "SELECT_TITLE",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "ブロックの選択" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "ADD_INSTRUCTIONS",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "着色するブロックの選択:" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "ADD_EMPTY_LIST",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "使用可能なブロックがありません" } };

    /**
     * The value equals the constant's name, as in Bundle, so either class's constant names the
     * same key.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    /**
     * Its entry ends with (&B), so B stays the mnemonic letter; in the English "&Block Coloring"
     * the ampersand sits before the first word instead.
     */
    public static final String ACTION_NAME = "ACTION_NAME";
    /**
     * Its entry repeats the ACTION_NAME words without the (&B) suffix, as the English pair does.
     */
    public static final String OPTIONS_LABEL = "OPTIONS_LABEL";
    /**
     * Its entry separates words with the ideographic comma 、 instead of ", ", so splitting it on
     * ASCII commas yields a single piece.
     */
    public static final String PREF_TAGS_TINT = "PREF_TAGS_TINT";
    /**
     * Its entry ends with (&L) followed by a colon, keeping L as in the English "&Language:".
     */
    public static final String OPTIONS_LANGUAGE_SCOPE =
        "OPTIONS_LANGUAGE_SCOPE";
    /**
     * Its entry carries no mnemonic marker, as in English.
     */
    public static final String OPTIONS_EMPTY_TABLE = "OPTIONS_EMPTY_TABLE";
    /**
     * Its entry keeps the ASCII ellipsis "..." of the English "Add...".
     */
    public static final String OPTIONS_ADD = "OPTIONS_ADD";
    /**
     * Its entry has no ellipsis, as the English "Remove" has none.
     */
    public static final String OPTIONS_REMOVE = "OPTIONS_REMOVE";
    /**
     * Its entry ends with "..." like the English "Import...", even though the key says LOAD.
     */
    public static final String OPTIONS_LOAD = "OPTIONS_LOAD";
    /**
     * Its entry ends with "..." like the English "Export...", even though the key says SAVE.
     */
    public static final String OPTIONS_SAVE = "OPTIONS_SAVE";
    /**
     * Its entry carries no mnemonic marker or ellipsis.
     */
    public static final String OPTIONS_RESTORE = "OPTIONS_RESTORE";
    /**
     * Its entry carries no mnemonic marker, as the English "More Actions" has none.
     */
    public static final String OPTIONS_MORE_ACTIONS =
        "OPTIONS_MORE_ACTIONS";
    /**
     * Its entry is a single word with no marker.
     */
    public static final String OPTIONS_ERROR = "OPTIONS_ERROR";
    /**
     * Its entry is a full sentence ending in the ideographic full stop 。 where the English text
     * ends in a period.
     */
    public static final String OPTIONS_CANT_SAVE = "OPTIONS_CANT_SAVE";
    /**
     * Its entry also ends in 。, mirroring the English sentence about a block color file.
     */
    public static final String OPTIONS_CANT_LOAD = "OPTIONS_CANT_LOAD";
    /**
     * Its entry has no marker, as the English "Type" has none.
     */
    public static final String OPTIONS_TABLE_TYPE = "OPTIONS_TABLE_TYPE";
    /**
     * Its entry has no marker, as the English "Preview" has none.
     */
    public static final String OPTIONS_TABLE_PREVIEW =
        "OPTIONS_TABLE_PREVIEW";
    /**
     * Its entry ends with (&C) and a colon, keeping C as in "&Color:".
     */
    public static final String OPTIONS_COLOR = "OPTIONS_COLOR";
    /**
     * Its entry ends with (&B) and a colon, keeping B as in "&Border:".
     */
    public static final String OPTIONS_BORDER = "OPTIONS_BORDER";
    /**
     * Under a Japanese default locale, AddTintDialog shows this entry as its title.
     */
    public static final String SELECT_TITLE = "SELECT_TITLE";
    /**
     * Like the English entry, it has no ampersand, although AddTintDialog still passes it to
     * getMnemonicKeyCode.
     */
    public static final String ADD_INSTRUCTIONS = "ADD_INSTRUCTIONS";
    /**
     * Under a Japanese default locale, AddTintDialog gives this entry to the EmptyListTextLayer.
     */
    public static final String ADD_EMPTY_LIST = "ADD_EMPTY_LIST";
}

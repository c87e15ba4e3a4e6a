/*
 * Serves the tint extension's user-visible strings from a ResourceBundle that is loaded lazily and
 * then cached, with English texts as the base list. getBundle loads the bundle family by this
 * class's fully qualified name, so the default locale decides whether a localized subclass such as
 * Bundle_ja or this base list answers. get, res and format all read from that one cached instance.
 * An ampersand in a text marks the mnemonic letter that follows it, and the constants at the end
 * give each key a named reference.
 */
package oracle.ideimpl.ceditor.tint;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Static accessor to the resource bundle of the tint extension.
 */
public class Bundle extends ListResourceBundle {

    /**
     * Holds the result of the first getBundle call and stays null until then. It is never reset,
     * so a later change of the default locale does not change the strings returned.
     */
    private static ResourceBundle instance;


    /**
     * Lookup goes by base name, so under a Japanese default locale ResourceBundle returns
     * Bundle_ja, with this class as its parent for any key it lacks.
     */
    public static final ResourceBundle getBundle() {
        if (Bundle.instance == null) {
            // If no class of the family can be found, ResourceBundle.getBundle throws
            // MissingResourceException; the field then stays null and the next call tries the load
            // again.
            Bundle.instance =
                    ResourceBundle.getBundle("oracle.ideimpl.ceditor.tint.Bundle");
        }
        // Every call after a successful first load returns the same instance.
        return Bundle.instance;
    }

    /**
     * Looks the key up in the cached bundle and then through its parents. An unknown key throws
     * MissingResourceException instead of returning null.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Does the same lookup as get under a second name and adds no behaviour of its own.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Fills MessageFormat placeholders in the looked-up text; for example, a pattern "Saved {0}"
     * with the argument "a.txt" gives "Saved a.txt". MessageFormat treats single quotes as
     * escapes, so texts used here need doubled apostrophes. No text in the shown list contains a
     * placeholder.
     */
    public static String format(String key, Object... arguments) {
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * Returns the static array itself rather than a copy; ListResourceBundle reads it to build its
     * own key map on first lookup.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /** Defines strings for the tint extension.
     */
    static final Object[][] contents = { { "EXTENSION_NAME", "Editor Tint" }, { "ACTION_NAME",
                                                                                "&Block Coloring" }, {
                                                                                                      "OPTIONS_LABEL",
                                                                                                      "Block Coloring" }, {
                                                                                                                           "PREF_TAGS_TINT",
                                                                                                                           "Tinting, Color, Colour, Colors, Colours, Background, Editor, Block" }, {
                                                                                                                                                                                                    "OPTIONS_LANGUAGE_SCOPE",
                                                                                                                                                                                                    "&Language:" }, {
                                                                                                                                                                                                                      "OPTIONS_EMPTY_TABLE",
                                                                                                                                                                                                                      "No Block Coloring" }, {
                                                                                                                                                                                                                                              "OPTIONS_ADD",
                                                                                                                                                                                                                                              "Add..." }, {
                                                                                                                                                                                                                                                           "OPTIONS_REMOVE",
                                                                                                                                                                                                                                                           "Remove" }, {
                                                                                                                                                                                                                                                                        "OPTIONS_LOAD",
                                                                                                                                                                                                                                                                        "Import..." }, {
                                                                                                                                                                                                                                                                                        "OPTIONS_SAVE",
                                                                                                                                                                                                                                                                                        "Export..." }, {
                                                                                                                                                                                                                                                                                                        "OPTIONS_RESTORE",
                                                                                                                                                                                                                                                                                                        "Restore Defaults" }, {
                                                                                                                                                                                                                                                                                                                               "OPTIONS_MORE_ACTIONS",
                                                                                                                                                                                                                                                                                                                               "More Actions" }, {
                                                                                                                                                                                                                                                                                                                                                  "OPTIONS_ERROR",
                                                                                                                                                                                                                                                                                                                                                  "Error" }, {
                                                                                                                                                                                                                                                                                                                                                              "OPTIONS_CANT_SAVE",
                                                                                                                                                                                                                                                                                                                                                              "An Error Occurred While Saving." }, {
                                                                                                                                                                                                                                                                                                                                                                                                    "OPTIONS_CANT_LOAD",
                                                                                                                                                                                                                                                                                                                                                                                                    "An Error Occurred While Loading This Block Color File." }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                 "OPTIONS_TABLE_TYPE",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                 "Type" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "OPTIONS_TABLE_PREVIEW",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "Preview" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "OPTIONS_COLOR",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "&Color:" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         "OPTIONS_BORDER",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         "&Border:" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             "SELECT_TITLE",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             "Select Blocks" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "ADD_INSTRUCTIONS",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "Select Blocks To Color:" }, {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "ADD_EMPTY_LIST",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "No Blocks Available" } };

    /**
     * Each constant's value equals its own name, so a constant can be passed to get in place of
     * the literal key. This key maps to "Editor Tint".
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    /**
     * Its text "&Block Coloring" puts the ampersand before B, making B the mnemonic letter once
     * the marker is stripped.
     */
    public static final String ACTION_NAME = "ACTION_NAME";
    /**
     * Same words as ACTION_NAME but without the ampersand marker, so it carries no mnemonic.
     */
    public static final String OPTIONS_LABEL = "OPTIONS_LABEL";
    /**
     * Its text is one string of search words separated by a comma and a space, including both
     * spellings of colour, rather than a list value.
     */
    public static final String PREF_TAGS_TINT = "PREF_TAGS_TINT";
    /**
     * "&Language:" marks L as the mnemonic letter and ends with a colon, as field labels in this
     * list do.
     */
    public static final String OPTIONS_LANGUAGE_SCOPE =
        "OPTIONS_LANGUAGE_SCOPE";
    /**
     * Maps to "No Block Coloring", a plain text without a mnemonic marker.
     */
    public static final String OPTIONS_EMPTY_TABLE = "OPTIONS_EMPTY_TABLE";
    /**
     * "Add..." has an ellipsis and no ampersand, so it defines no mnemonic letter.
     */
    public static final String OPTIONS_ADD = "OPTIONS_ADD";
    /**
     * "Remove" carries neither an ellipsis nor a mnemonic marker.
     */
    public static final String OPTIONS_REMOVE = "OPTIONS_REMOVE";
    /**
     * The key is named LOAD, but its text is "Import...", with a trailing ellipsis.
     */
    public static final String OPTIONS_LOAD = "OPTIONS_LOAD";
    /**
     * The key is named SAVE, but its text is "Export...", matching the LOAD entry's wording style.
     */
    public static final String OPTIONS_SAVE = "OPTIONS_SAVE";
    /**
     * Maps to "Restore Defaults", with no marker or ellipsis.
     */
    public static final String OPTIONS_RESTORE = "OPTIONS_RESTORE";
    /**
     * Maps to "More Actions", a plain text without a mnemonic marker.
     */
    public static final String OPTIONS_MORE_ACTIONS =
        "OPTIONS_MORE_ACTIONS";
    /**
     * Maps to the single word "Error".
     */
    public static final String OPTIONS_ERROR = "OPTIONS_ERROR";
    /**
     * A full sentence ending in a period, "An Error Occurred While Saving.".
     */
    public static final String OPTIONS_CANT_SAVE = "OPTIONS_CANT_SAVE";
    /**
     * A full sentence ending in a period about an error while loading a block color file.
     */
    public static final String OPTIONS_CANT_LOAD = "OPTIONS_CANT_LOAD";
    /**
     * Maps to "Type", with no marker.
     */
    public static final String OPTIONS_TABLE_TYPE = "OPTIONS_TABLE_TYPE";
    /**
     * Maps to "Preview", with no marker.
     */
    public static final String OPTIONS_TABLE_PREVIEW =
        "OPTIONS_TABLE_PREVIEW";
    /**
     * "&Color:" marks C as the mnemonic letter and ends with a colon.
     */
    public static final String OPTIONS_COLOR = "OPTIONS_COLOR";
    /**
     * "&Border:" marks B as the mnemonic letter, the same letter that ACTION_NAME uses.
     */
    public static final String OPTIONS_BORDER = "OPTIONS_BORDER";
    /**
     * AddTintDialog passes this key's text, "Select Blocks", as its dialog title.
     */
    public static final String SELECT_TITLE = "SELECT_TITLE";
    /**
     * AddTintDialog passes this text through stripMnemonic and getMnemonicKeyCode, although
     * "Select Blocks To Color:" contains no ampersand.
     */
    public static final String ADD_INSTRUCTIONS = "ADD_INSTRUCTIONS";
    /**
     * AddTintDialog gives this text, "No Blocks Available", to the EmptyListTextLayer over its
     * list.
     */
    public static final String ADD_EMPTY_LIST = "ADD_EMPTY_LIST";
}

/*
 * Stand-in for the host IDE's API: reads labels whose mnemonic letter is marked with '&', as
 * "&Block" or, in translations, "ブロック(&B)".
 */
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils {
  private StringUtils() {
  }

  /** "&Block" gives "Block"; "色(&C):" gives "色:". */
  public static String stripMnemonic(String label) {
    int amp = label.indexOf('&');
    if (amp == -1 || amp == label.length() - 1) {
      return label;
    }
    if (amp > 0 && label.charAt(amp - 1) == '(' && amp + 2 < label.length() && label.charAt(amp + 2) == ')') {
      return label.substring(0, amp - 1) + label.substring(amp + 3);
    }
    return label.substring(0, amp) + label.substring(amp + 1);
  }

  /** The key code of the letter after '&', as VK_B for "&Block", or VK_UNDEFINED. */
  public static int getMnemonicKeyCode(String label) {
    int amp = label.indexOf('&');
    if (amp == -1 || amp == label.length() - 1) {
      return KeyEvent.VK_UNDEFINED;
    }
    return KeyEvent.getExtendedKeyCodeForChar(label.charAt(amp + 1));
  }
}

/* Stand-in for the host IDE's API: told when the Preferences dialog closes. */
package oracle.ide.panels;

public interface ApplyListener {
  void apply(ApplyEvent event);

  void cancel(ApplyEvent event);
}

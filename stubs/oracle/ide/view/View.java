/* Stand-in for the host IDE's API: something the main window shows, such as a code editor. */
package oracle.ide.view;

public abstract class View {
}

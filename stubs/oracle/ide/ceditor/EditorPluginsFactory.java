/* Stand-in for the host IDE's API: gives a code editor the plugins it installs. */
package oracle.ide.ceditor;

import java.util.List;

import oracle.ide.Context;

public interface EditorPluginsFactory {
  List createPlugins(Context context);
}

/* Stand-in for the host IDE's API: a list of values, such as hash structures. */
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object> {

  public static ListStructure newInstance() {
    return new ListStructure();
  }
}

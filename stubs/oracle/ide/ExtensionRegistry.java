/* Stand-in for the host IDE's API: reads the extension manifests, keeps their hooks and logs. */
package oracle.ide;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.ide.extension.ElementName;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.extension.HashStructureHook;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ExtensionRegistry {
  private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

  private final Logger logger = Logger.getLogger("oracle.ide.extension");
  private final Map<ElementName, HashStructureHook> hooks = new HashMap<ElementName, HashStructureHook>();

  public static ExtensionRegistry getExtensionRegistry() {
    return INSTANCE;
  }

  public Logger getLogger() {
    return logger;
  }

  public HashStructureHook getHook(ElementName name) {
    return hooks.get(name);
  }

  /**
   * Reads every manifest on the loader's class path (META-INF/extension*.xml), creates the hooks
   * they declare (<hook element="" namespace="" class=""/>), hands each hook the elements of its
   * name from all manifests, and answers the addin classes declared as <addin class=""/>.
   */
  List<String> load(ClassLoader loader) throws Exception {
    TreeSet<Path> manifests = new TreeSet<Path>();
    for (URL metaInf : Collections.list(loader.getResources("META-INF"))) {
      URI uri = metaInf.toURI();
      if ("jar".equals(uri.getScheme())) {
        try {
          FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
        } catch (FileSystemAlreadyExistsException alreadyOpen) {
          // read through the open one
        }
      }
      try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(uri), "extension*.xml")) {
        for (Path file : files) {
          manifests.add(file);
        }
      }
    }
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    List<Element> declarations = new ArrayList<Element>();
    List<String> addins = new ArrayList<String>();
    for (Path manifest : manifests) {
      try (InputStream in = Files.newInputStream(manifest)) {
        for (Element element : children(factory.newDocumentBuilder().parse(in).getDocumentElement())) {
          if ("hook".equals(element.getTagName())) {
            Constructor<?> hook = loader.loadClass(element.getAttribute("class")).getDeclaredConstructor();
            hook.setAccessible(true);
            hooks.put(new ElementName(element.getAttribute("namespace"), element.getAttribute("element")),
                      (HashStructureHook) hook.newInstance());
          } else if ("addin".equals(element.getTagName())) {
            addins.add(element.getAttribute("class"));
          } else {
            declarations.add(element);
          }
        }
      }
    }
    for (Element element : declarations) {
      HashStructureHook hook = hooks.get(new ElementName(element.getNamespaceURI(), element.getLocalName()));
      if (hook == null) {
        logger.warning("No hook handles the element " + element.getTagName());
      } else {
        read(element, hook.getHashStructure());
      }
    }
    return addins;
  }

  /** Child elements with elements of their own become hash structures, others their text; a repeated name collects a list. */
  private static HashStructure read(Element element, HashStructure hash) {
    for (Element child : children(element)) {
      Object value = children(child).isEmpty() ? child.getTextContent().trim() : read(child, HashStructure.newInstance());
      Object old = hash.get(child.getLocalName());
      if (old instanceof ListStructure) {
        ((ListStructure) old).add(value);
      } else if (old != null) {
        ListStructure list = ListStructure.newInstance();
        list.add(old);
        list.add(value);
        hash.put(child.getLocalName(), list);
      } else {
        hash.put(child.getLocalName(), value);
      }
    }
    return hash;
  }

  private static List<Element> children(Element element) {
    List<Element> children = new ArrayList<Element>();
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
        children.add((Element) nodes.item(i));
      }
    }
    return children;
  }
}

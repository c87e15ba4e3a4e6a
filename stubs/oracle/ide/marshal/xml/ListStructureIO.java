/*
 * Stand-in for the host IDE's API: writes a list of hash structures to an XML file under a root
 * element of the given namespace and name, and reads such a file back, refusing another root.
 */
package oracle.ide.marshal.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ListStructureIO {
  private final String namespace;
  private final String rootName;

  public ListStructureIO(String namespace, String rootName) {
    this.namespace = namespace;
    this.rootName = rootName;
  }

  /** Each hash becomes <hash> with a <string>, <int> or <boolean n="key" v="value"/> per entry. */
  public void save(URL url, ListStructure list) throws Exception {
    Document document = newBuilder().newDocument();
    Element root = document.createElementNS(namespace, rootName);
    document.appendChild(root);
    for (Object item : list) {
      Element hash = document.createElementNS(namespace, "hash");
      root.appendChild(hash);
      for (Map.Entry<String, Object> entry : ((HashStructure) item).entrySet()) {
        Object value = entry.getValue();
        Element element = document.createElementNS(namespace,
            value instanceof Integer ? "int" : value instanceof Boolean ? "boolean" : "string");
        element.setAttribute("n", entry.getKey());
        element.setAttribute("v", String.valueOf(value));
        hash.appendChild(element);
      }
    }
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.transform(new DOMSource(document), new StreamResult(new File(url.toURI())));
  }

  public Object load(URL url) throws Exception {
    Element root;
    try (InputStream in = url.openStream()) {
      root = newBuilder().parse(in).getDocumentElement();
    }
    if (!namespace.equals(root.getNamespaceURI()) || !rootName.equals(root.getLocalName())) {
      throw new IOException("Expected <" + rootName + ">, found <" + root.getTagName() + "> in " + url);
    }
    ListStructure list = ListStructure.newInstance();
    NodeList hashes = root.getElementsByTagNameNS(namespace, "hash");
    for (int i = 0; i < hashes.getLength(); i++) {
      HashStructure hash = HashStructure.newInstance();
      NodeList values = ((Element) hashes.item(i)).getElementsByTagNameNS(namespace, "*");
      for (int j = 0; j < values.getLength(); j++) {
        Element value = (Element) values.item(j);
        String key = value.getAttribute("n");
        String text = value.getAttribute("v");
        if ("int".equals(value.getLocalName())) {
          hash.putInt(key, Integer.parseInt(text));
        } else if ("boolean".equals(value.getLocalName())) {
          hash.putBoolean(key, Boolean.parseBoolean(text));
        } else {
          hash.putString(key, text);
        }
      }
      list.add(hash);
    }
    return list;
  }

  private static DocumentBuilder newBuilder() throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder();
  }
}

package org.andengine.d.b;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Engine stand-in: a TMX map, read for its size and the objects of its object groups. */
public class f {
    public float w, h;
    public final List<d> objects = new ArrayList<>();

    public static f a(InputStream in) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        f map = new f();
        map.w = number(root, "width") * number(root, "tilewidth");
        map.h = number(root, "height") * number(root, "tileheight");
        NodeList objects = root.getElementsByTagName("object");
        for (int n = 0; n < objects.getLength(); n++) {
            Element element = (Element) objects.item(n);
            d object = new d();
            object.type = element.getAttribute("type");
            // A missing width or height makes parseFloat throw in this stub, failing the whole
            // load, where AndEngine's TMX loader takes 0.
            object.w = number(element, "width");
            object.h = number(element, "height");
            object.x = number(element, "x") + object.w / 2;
            object.y = map.h - number(element, "y") - object.h / 2;
            NodeList properties = element.getElementsByTagName("property");
            for (int p = 0; p < properties.getLength(); p++) {
                Element property = (Element) properties.item(p);
                object.e.add(new g(property.getAttribute("name"), property.getAttribute("value")));
            }
            map.objects.add(object);
        }
        return map;
    }

    private static float number(Element element, String name) {
        return Float.parseFloat(element.getAttribute(name));
    }
}

package org.horrabin.horrorss;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for HORRORss's parser, a library that no registry here serves: reads an RSS 2.0
 * document with the JDK's own XML parser.
 */
public class RssParser {

	public RssFeed load(String url) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url)
				.getElementsByTagName("item");
		List<RssItemBean> items = new ArrayList<RssItemBean>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element item = (Element) nodes.item(i);
			items.add(new RssItemBean(text(item, "title"), text(item, "link"),
					text(item, "description"), text(item, "author")));
		}
		return new RssFeed(items);
	}

	private static String text(Element item, String name) {
		NodeList nodes = item.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}
}

package org.horrabin.horrorss;

import java.util.List;

/**
 * Stand-in for HORRORss's feed, a library that no registry here serves: the items of one RSS
 * document, in document order.
 */
public class RssFeed {

	private final List<RssItemBean> items;

	public RssFeed(List<RssItemBean> items) {
		this.items = items;
	}

	public List<RssItemBean> getItems() {
		return items;
	}
}

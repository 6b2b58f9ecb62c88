package org.horrabin.horrorss;

/**
 * Stand-in for HORRORss's feed item, a library that no registry here serves.
 */
public class RssItemBean {

	private final String title;
	private final String link;
	private final String description;
	private final String author;

	public RssItemBean(String title, String link, String description, String author) {
		this.title = title;
		this.link = link;
		this.description = description;
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	public String getAuthor() {
		return author;
	}
}

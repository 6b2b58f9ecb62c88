/*
 * Polls an RSS feed on a timer and shows a notification window for each item newer than any seen
 * on the previous poll. Each item's author field is read as a numeric id, and the highest id seen
 * is kept in lastRunMax between runs. main first installs a tray icon with an Exit entry and then
 * schedules the poller to run at once and every five seconds after that. All notifications go
 * through the one queue field.
 */
import java.awt.AWTException;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.ImageIcon;
import javax.swing.JWindow;

import net.sf.jcarrierpigeon.Notification;
import net.sf.jcarrierpigeon.NotificationQueue;
import net.sf.jcarrierpigeon.WindowPosition;

import org.horrabin.horrorss.RssFeed;
import org.horrabin.horrorss.RssItemBean;
import org.horrabin.horrorss.RssParser;

public class Poller extends TimerTask {

	/**
	 * Under Java Web Start this returns the application's codebase; any failure, such as the JNLP
	 * service being absent, falls back to a fixed local base.
	 */
	public String getBaseURL() {
		try {
			BasicService basicService = (BasicService) ServiceManager
					.lookup("javax.jnlp.BasicService");
			return basicService.getCodeBase().toString();
		} catch (Exception e) {
			return "http://localhost:4567/";
		}
	}

	NotificationQueue queue = new NotificationQueue();

	int lastRunMax = -1;

	@Override
	public void run() {
		try {
			RssParser rss = new RssParser();
			// After the first run, the last maximum id is added to the request as an extra path
			// segment.
			RssFeed feed = rss.load(this.getBaseURL() + "rss.xml"
					+ (lastRunMax != -1 ? "/" + lastRunMax : ""));

			List<RssItemBean> items = feed.getItems();
			int currentMax = -1;
			for (int i = 0; i < items.size(); i++) {
				RssItemBean item = items.get(i);
				// A non-numeric author throws NumberFormatException, which the catch below prints;
				// the rest of that run is skipped and lastRunMax keeps its value.
				int current = Integer.parseInt(item.getAuthor());
				if (current > currentMax) {
					currentMax = Integer.parseInt(item.getAuthor());
				}
				// On the first run lastRunMax is -1, so the existing items only set the baseline
				// and do not pop up.
				if (lastRunMax != -1 && (current > lastRunMax)) {
					// It's not the first run and the current item id is
					// larger than the maximum seen on the previous run
					displayNotification(item.getTitle(), item.getLink(),
							item.getDescription());
				}
			}
			// We collected the maximum for this run, set it so we know next time
			if (currentMax != -1) {
				// For example, ids 3, 7 and 5 set the value to 7; a later run with ids 8 and 9
				// shows both and sets 9. An empty feed leaves it unchanged.
				lastRunMax = currentMax;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void displayNotification(String title, String link, String tags) {
		// The window's constructor takes (title, tags, link), so this method's third argument
		// becomes the bottom label; run passes the item description there.
		JWindow window = new NotifWindow(title, tags, link);
		Notification note = new Notification(window, WindowPosition.BOTTOMRIGHT,
				5, 5, 5000);

		// Stick the notification into the queue for display
		queue.add(note);
	}

	public static void main(String[] args) throws Exception {
		addSystemTray();
		Timer timer = new Timer();
		// The delay is 0 and the period is 5000 ms; the Timer's thread is not a daemon, so the
		// program keeps running after main returns.
		timer.schedule(new Poller(), 0, 5000);
	}
	
	public static void addSystemTray() {
		final PopupMenu menu = new PopupMenu();
		MenuItem exit = new MenuItem("Exit");
		exit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(1);
			}
		});
		menu.add(exit);
		TrayIcon trayIcon = new TrayIcon(new ImageIcon(Poller.class.getResource("qa.png")).getImage(), "QA Poller", menu);
		trayIcon.setImageAutoSize(true);
		SystemTray tray = SystemTray.getSystemTray();
		try {
			tray.add(trayIcon);
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Builds a small borderless notification window for one question: a peach gradient background, the
 * tags centred along the bottom, the title as centred text in the middle and an icon on the left.
 * The window stays translucent until the pointer enters the title text, which makes it opaque and
 * shows a hand cursor. Clicking the text opens the given link in the system's default browser. The
 * demo main hands one such window to a jcarrierpigeon NotificationQueue placed at the bottom
 * right.
 */
import com.sun.awt.AWTUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import net.sf.jcarrierpigeon.Notification;
import net.sf.jcarrierpigeon.NotificationQueue;
import net.sf.jcarrierpigeon.WindowPosition;

public class NotifWindow extends JWindow {
	
	/**
	 * Draws a vertical gradient from a light peach at the top to the same colour brightened twice
	 * at the bottom, covering the panel's whole current size on every repaint.
	 */
	public class MyPanel extends JPanel {
		
		  @Override
		protected void paintComponent(Graphics g) {
		    Color color = new Color(255, 228, 181);
		    Graphics2D g2d = (Graphics2D) g;
		    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		        RenderingHints.VALUE_ANTIALIAS_ON);
		    GradientPaint gp = new GradientPaint(0, 0, color, 0, getHeight(),
		        color.brighter().brighter());
		    g2d.setPaint(gp);
		    g2d.fillRect(0, 0, getWidth(), getHeight());
		    // Called after the fill so the children are drawn on top; the constructor makes this
		    // panel non-opaque, so the superclass paints no background over the gradient.
		    super.paintComponent(g);
		  }
		}
	
	/**
	 * Window opacities from 0 to 1 for the resting and hovered states; they are static and not
	 * final, so a change affects every window's later hover transitions.
	 */
	static float LIGHT = .4f;
	static float HEAVY = 1.0f;

	
	public NotifWindow(String title, String tags, final String link) {
		{
			JPanel contentPane = new MyPanel();
			contentPane.setOpaque(false);
			contentPane.setLayout(new BorderLayout(0, 0));
			setContentPane(contentPane);
		}
		{
			JLabel label = new JLabel(tags);
			label.setFont(new Font("Tahoma", Font.BOLD, 14));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			getContentPane().add(label, BorderLayout.SOUTH);
		}
		{
			JTextPane textPane = new JTextPane();
			textPane.setText(title);
			textPane.setEditable(false);
			textPane.setOpaque(false);
			textPane.setFont(new Font("Tahoma", Font.BOLD, 19));
			final StyledDocument doc = textPane.getStyledDocument();
			SimpleAttributeSet center = new SimpleAttributeSet();
			StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
			// The centre alignment covers the range from 0 to the current length, so it is applied
			// after setText to reach the whole title.
			doc.setParagraphAttributes(0, doc.getLength(), center, false);
			
			 	// Only the text pane listens, so hovering over the tag label or the icon leaves
			 	// the opacity and cursor unchanged.
			 	textPane.addMouseListener(new MouseAdapter() {
		            @Override
		            public void mouseEntered(MouseEvent e) {
		            	NotifWindow.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		            	
		            	AWTUtilities.setWindowOpacity(NotifWindow.this, HEAVY);		                
		            }

		            @Override
		            public void mouseExited(MouseEvent e) {
		            	AWTUtilities.setWindowOpacity(NotifWindow.this, LIGHT);	
		            	NotifWindow.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		            }
		            
		            @Override
		            public void mouseClicked(MouseEvent e) {
		            	Desktop desktop = Desktop.getDesktop();
		            	try {
							// A link that is not a valid URI raises URISyntaxException; it is
							// printed and nothing opens.
							desktop.browse(new URI(link));
						} catch (IOException e1) {
							e1.printStackTrace();
						} catch (URISyntaxException e1) {
							e1.printStackTrace();
						}
		            }
		        });
			
			
			getContentPane().add(textPane, BorderLayout.CENTER);
		}
		{
			JLabel label = new JLabel();
			label.setIcon(new ImageIcon(getClass().getResource("/qa.png")));
			getContentPane().add(label, BorderLayout.WEST);
		}
		// The window starts at the light opacity and takes a fixed 400 by 120 size, and
		// BorderLayout fits the three parts inside it.
		AWTUtilities.setWindowOpacity(this, LIGHT);		
		setSize(400, 120);
	}
	
	public static void main(String[] args) {
		NotificationQueue queue = new NotificationQueue();
		JWindow window = new NotifWindow("what is the easiest way to find out whether one vector is shoft of another?", "tag1, tag2, tag3", "http://index.hu");
		Notification note = new Notification(window, WindowPosition.BOTTOMRIGHT, 10, 10, 5000);
		queue.add(note);
	}
	
}

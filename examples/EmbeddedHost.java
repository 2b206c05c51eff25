import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControlPanelIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.belrerio.setppjudo.anzeigeIS.interfaces.IDrawRecord;

/**
 * Example host: embeds the point panel as a draw-sheet program does and prints what the panel
 * writes into its draw record. It hands in no licence content, so the licence check stays in
 * force. Run it from the project root (see README).
 */
public class EmbeddedHost {

	public static void main(String[] args) throws Exception {

		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("props/set.properties")) {
			settings.load(in);
		}
		new AnzeigeMaster(settings, null);
		AnzeigeMaster.getInstance().getWintypes().put(1, "Ippon");
		AnzeigeMaster.getInstance().getWintypes().put(2, "Hansoku-make");

		SwingUtilities.invokeAndWait(() -> {
			AnzeigeControlPanelIS panel = new AnzeigeControlPanelIS(true, 1);
			panel.setMatchtime("240");
			panel.setRounds("2");
			panel.setOsaekomiTime("20");
			panel.setGoldenScoreTime("");
			panel.setNames("Anna Schmidt", "Yuki Tanaka", "-57 kg");
			panel.setNationAka("GER");
			panel.setNationAo("JPN");
			panel.setMatchInformation(12, 7, "M-042");
			panel.updateWriteModePosition(new PrintingDrawRecord(), 100, 200, 100, 260, 40, 20);
		});
	}

	/**
	 * The host's draw sheet: prints every call it receives.
	 */
	static class PrintingDrawRecord implements IDrawRecord {

		public void setPoints(int akax, int akay, int aox, int aoy, int akapoints, int aopoints) {
			System.out.println("setPoints white " + akapoints + " blue " + aopoints);
		}

		public void setWintype(int akax, int akay, int aox, int aoy, int side, int wintypeid) {
			System.out.println("setWintype side " + side + " wintype " + wintypeid);
		}

		public void setWinner(int x, int y, int xrel, int yrel) {
			System.out.println("setWinner at " + x + "," + y);
		}

		public void checkCloseOnWinner() {
			System.out.println("checkCloseOnWinner");
		}
	}
}

/*
 * Checks that a LogComponent attached to a controller writes an event as a file line of date,
 * time, level INFO and text: event 49 with " Ippon -> 1" becomes "WHITE add point:" followed by
 * that message, hence the double space. Only the last line of log/point_panel_judo.log.0 is
 * checked, since the file can hold earlier lines.
 */
package org.belrerio.setppjudo.anzeigeIS.components;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.belrerio.setppjudo.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppjudo.anzeigeIS.beans.AnzeigeMaster;
import org.junit.jupiter.api.Test;

class LogComponentTest {

	@Test
	void fileLineCarriesDateLevelAndMessage() throws Exception {
		new AnzeigeMaster(false);
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		new LogComponent(controller, 0);

		controller.notifyListeners(49, " Ippon -> 1");

		List<String> lines = Files.readAllLines(Path.of("log/point_panel_judo.log.0"), StandardCharsets.UTF_8);
		String last = lines.get(lines.size() - 1);
		assertTrue(last.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[INFO\\] WHITE add point:  Ippon -> 1"), last);
	}
}

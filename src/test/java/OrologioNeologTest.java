/*
 * Checks that a running Processing sketch shows the current time as lit segments, by reading the
 * screen pixel at the centre of each segment. The sketch is started once and shared by all tests.
 * Each test reads the clock, waits for fresh frames and compares the colours, retrying when the
 * second changes in between.
 */
import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class OrologioNeologTest {

	static final int ACCESO = 0xFF00FF;	// (255,0,255)
	static final int SPENTO = 0x640064;	// (100,0,100)
	static OrologioNeolog sketch;

	// avvio lo sketch come fa il programma
	@BeforeClass
	public static void avvia() {
		sketch = new OrologioNeolog();
		// Any pixel checks must wait until this sketch has drawn frames.
		PApplet.runSketch(new String[] { "--bgcolor=#F0F0F0", "OrologioNeolog" }, sketch);
		}

	@Test
	public void iTrattiSegnanoLOraCorrente() throws Exception {
		verifica();
		}

	@Test
	public void lOraDelPomeriggioVaDa1a12() throws Exception {
		TimeZone prima = TimeZone.getDefault();
		int oraUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// un fuso in cui ora sono le 13
		TimeZone.setDefault(new SimpleTimeZone((13 - oraUTC) * 3600000, "pomeriggio"));
		try {
			int ora = verifica();
			assertTrue("ora " + ora, ora > 12);
			}
		finally {
			TimeZone.setDefault(prima);
			}
		}

	// confronta i 40 tratti sullo schermo con l'ora, in un fotogramma disegnato per intero
	// dopo averla letta; riprova quando il secondo è cambiato. Restituisce l'ora del giorno letta.
	static int verifica() throws Exception {
		for (int prova = 0; prova < 10; prova++) {
			Calendar prima = Calendar.getInstance();
			int fotogramma = sketch.frameCount;
			// Waits up to 30 seconds. Two new frames guarantee one was drawn entirely after the
			// time was read.
			for (int i = 0; i < 3000 && sketch.frameCount < fotogramma + 2; i++) Thread.sleep(10);
			assertTrue("lo sketch non disegna", sketch.frameCount >= fotogramma + 2);
			String errore = confronta(prima);
			// If the second changed, the frame might show either time, so the result is discarded.
			if (Calendar.getInstance().get(Calendar.SECOND) == prima.get(Calendar.SECOND)) {
				if (errore != null) fail(errore);
				return prima.get(Calendar.HOUR_OF_DAY);
				}
			}
		fail("il secondo cambia a ogni prova");
		// Only needed to satisfy the compiler, since fail throws.
		return -1;
		}

	static String confronta(Calendar c) {
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		int s = c.get(Calendar.SECOND);
		// Segments 0-11 show the hour, 12-16 the tens of minutes, 17-25 the minute units, 26-30
		// the tens of seconds and 31-39 the second units.
		int[] inizio = { 0, 12, 17, 26, 31, 40 };
		// For 13:47:05, the counts of lit segments are 1, 4, 7, 0 and 5.
		int[] accesi = { h > 12 ? h - 12 : h, m / 10, m % 10, s / 10, s % 10 };
		for (int colonna = 0; colonna < 5; colonna++) {
			for (int i = inizio[colonna]; i < inizio[colonna + 1]; i++) {
				OrologioNeolog.tratto t = sketch.orologio.tratti[i];
				// The mask drops the alpha byte.
				int colore = sketch.get(sketch.orologio.posX + t.posX + t.largo / 2, sketch.orologio.posY + t.posY + t.alto / 2) & 0xFFFFFF;
				int atteso = i - inizio[colonna] < accesi[colonna] ? ACCESO : SPENTO;
				if (colore != atteso) return String.format("%02d:%02d:%02d tratto %d: %06x invece di %06x", h, m, s, i, colore, atteso);
				}
			}
		return null;
		}
}

/*
 * Draws a clock where each digit of the current time is shown as a count of lit bars stacked
 * upward in a column. setup sizes the window, sets four frames per second and builds one neolog at
 * (100,200), whose constructor creates forty tratto bars at fixed offsets. On each frame draw
 * clears the window to white and calls aggiorna. aggiorna reads the time, paints a dark panel,
 * then switches every bar on or off. Hours use a 12-hour count, while minutes and seconds are
 * split into tens and units columns.
 */
import processing.core.PApplet;

public class OrologioNeolog extends PApplet {

	neolog orologio;
	int sfondo;
	int spento;
	int acceso;
	
	public void setup() {
		size(500,240);
		// Four frames per second is enough to show every change of the seconds.
		frameRate(4);
		// (100,200) is the bottom-left anchor; bars extend upward from it because their y offsets
		// are negative.
		orologio = new neolog(100,200);
		sfondo = color(255);
		}
	
	public void draw() {
		background(sfondo);
		orologio.aggiorna();
		}

	/**
	 * As an inner class it calls the sketch's hour(), translate() and rect() directly; bars are
	 * indexed 0-11 hours, 12-16 and 17-25 minutes, 26-30 and 31-39 seconds.
	 */
	class neolog {             	// creo un altro oggetto: il "neolog" esso ha tutti i segmenti al suo interno
		int posX, posY;
		tratto[] tratti;
		int acceso, spento;
		int alto, largo, distX, distY;
		
		neolog(int posX, int posY) {
		this.posX = posX;   
		this.posY = posY;
		tratti = new tratto[40];
		acceso = color(255, 0, 255);
		spento = color(100, 0, 100);
		largo = 55;
		alto = 6;
		distX = 5;
		distY = 5;
		// setta must run after the sizes and colors are set, because each tratto receives them
		// when built.
		setta();
		} //fine del metodo
		


		public void setta() {
		// i fili 1-12 (colonna a sinistra) sono le ore
		  tratti[0] = new tratto(acceso, spento, 0, -alto, largo, alto);
		  tratti[1] = new tratto(acceso, spento, 0, -(2*alto+distY), largo, alto);
		  tratti[2] = new tratto(acceso, spento, 0, -(3*alto+2*distY), largo, alto);
		  // After every third bar one slot is skipped to leave a gap between groups: index 3 sits
		  // at -(5*6+4*5) = -50 rather than -(4*6+3*5) = -39.
		  tratti[3] = new tratto(acceso, spento, 0, -(5*alto+4*distY), largo, alto);
		  tratti[4] = new tratto(acceso, spento, 0, -(6*alto+5*distY), largo, alto);
		  tratti[5] = new tratto(acceso, spento, 0, -(7*alto+6*distY), largo, alto);
		  tratti[6] = new tratto(acceso, spento, 0, -(9*alto+8*distY), largo, alto);
		  tratti[7] = new tratto(acceso, spento, 0, -(10*alto+9*distY), largo, alto);
		  tratti[8] = new tratto(acceso, spento, 0, -(11*alto+10*distY), largo, alto);
		  tratti[9] = new tratto(acceso, spento, 0, -(13*alto+12*distY), largo, alto);
		  tratti[10] = new tratto(acceso, spento, 0, -(14*alto+13*distY), largo, alto);
		  tratti[11] = new tratto(acceso, spento, 0, -(15*alto+14*distY), largo, alto);
		
		  //                    i fili 13-17 sono le decine dei minuti (dal basso in alto)  
		  tratti[12] = new tratto(acceso, spento, largo+distX, -alto, largo, alto);
		  tratti[13] = new tratto(acceso, spento, largo+distX, -(2*alto+distY), largo, alto);
		  tratti[14] = new tratto(acceso, spento, largo+distX, -(3*alto+2*distY), largo, alto);
		  tratti[15] = new tratto(acceso, spento, largo+distX, -(5*alto+4*distY), largo, alto);
		  tratti[16] = new tratto(acceso, spento, largo+distX, -(6*alto+5*distY), largo, alto);  
		  //                    qui le unità dei minuti  
		  tratti[17] = new tratto(acceso, spento, 2*(largo+distX), -alto, largo, alto);
		  tratti[18] = new tratto(acceso, spento, 2*(largo+distX), -(2*alto+distY), largo, alto);
		  tratti[19] = new tratto(acceso, spento, 2*(largo+distX), -(3*alto+2*distY), largo, alto);
		  tratti[20] = new tratto(acceso, spento, 2*(largo+distX), -(5*alto+4*distY), largo, alto);
		  tratti[21] = new tratto(acceso, spento, 2*(largo+distX), -(6*alto+5*distY), largo, alto);
		  tratti[22] = new tratto(acceso, spento, 2*(largo+distX), -(7*alto+6*distY), largo, alto);
		  tratti[23] = new tratto(acceso, spento, 2*(largo+distX), -(9*alto+8*distY), largo, alto);
		  tratti[24] = new tratto(acceso, spento, 2*(largo+distX), -(10*alto+9*distY), largo, alto);
		  tratti[25] = new tratto(acceso, spento, 2*(largo+distX), -(11*alto+10*distY), largo, alto);
		    
		  //                    i fili 27-31 sono le decine dei secondi (dal basso in alto)
		  tratti[26] = new tratto(acceso, spento, 3*(largo+distX), -alto, largo, alto);
		  tratti[27] = new tratto(acceso, spento, 3*(largo+distX), -(2*alto+distY), largo, alto);
		  tratti[28] = new tratto(acceso, spento, 3*(largo+distX), -(3*alto+2*distY), largo, alto);
		  tratti[29] = new tratto(acceso, spento, 3*(largo+distX), -(5*alto+4*distY), largo, alto);
		  tratti[30] = new tratto(acceso, spento, 3*(largo+distX), -(6*alto+5*distY), largo, alto);   
		  //                    qui le unità dei secondi  
		  tratti[31] = new tratto(acceso, spento, 4*(largo+distX), -alto, largo, alto);
		  tratti[32] = new tratto(acceso, spento, 4*(largo+distX), -(2*alto+distY), largo, alto);
		  tratti[33] = new tratto(acceso, spento, 4*(largo+distX), -(3*alto+2*distY), largo, alto);
		  tratti[34] = new tratto(acceso, spento, 4*(largo+distX), -(5*alto+4*distY), largo, alto);
		  tratti[35] = new tratto(acceso, spento, 4*(largo+distX), -(6*alto+5*distY), largo, alto);
		  tratti[36] = new tratto(acceso, spento, 4*(largo+distX), -(7*alto+6*distY), largo, alto);
		  tratti[37] = new tratto(acceso, spento, 4*(largo+distX), -(9*alto+8*distY), largo, alto);
		  tratti[38] = new tratto(acceso, spento, 4*(largo+distX), -(10*alto+9*distY), largo, alto);
		  tratti[39] = new tratto(acceso, spento, 4*(largo+distX), -(11*alto+10*distY), largo, alto);

		
		} 		//fine di setta
		


		// accende o spegne i tratti secondo l'ora corrente
		public void aggiorna() {
	    int h = hour();  
	    // Hours 13-23 become 1-11, while 12 stays 12 and 0 stays 0, so at the midnight hour no
	    // hour bar lights.
	    if (h>12) h = h - 12;
	    int m = minute(); 
	    int m2 = m%10;  // unità dei minuti
	    // For example, 47 minutes gives m1=4 and m2=7, so bars 12-15 and 17-23 light and bars 16,
	    // 24 and 25 stay dim.
	    int m1 = m/10;  // decine dei minuti
	    int s = second(); 
	    int s2 = s%10; 
	    int s1 = s/10;
	      
	    pushMatrix();
	    // Bar offsets become relative to the anchor until popMatrix restores the previous
	    // transform.
	    translate(posX, posY);
	    fill(25);
	    stroke(75);
	    // The panel starts at (-5,-165) and is 305 by 170, covering all five columns up to the top
	    // hour bar at -160. It is drawn first because each bar paints itself as soon as it is
	    // switched.
	    rect(-distX, -15*alto-15*distY, 5*largo+6*distX,15*alto+16*distY);
	      
	    for(int i = 0; i < h; i++) tratti[i].accendi();            
	    // Every bar is redrawn each frame, lit or dim, since background wipes the canvas.
	    for(int i = h; i < 12; i++) tratti[i].spegni();
	      
	    for(int i = 0; i < m1; i++) tratti[12+i].accendi(); 
	    // m1 stays at most 5 because minute() is below 60, so the index stays within 12-16.
	    for(int i = m1; i < 5; i++) tratti[12+i].spegni();
	    for(int i = 0; i < m2; i++) 		tratti[17+i].accendi(); 
	    for(int i = m2; i < 9; i++)		tratti[17+i].spegni();  
	      
	    for(int i = 0; i < s1; i++) tratti[26+i].accendi(); 
	    for(int i = s1; i < 5; i++) tratti[26+i].spegni();
	    for(int i = 0; i < s2; i++) tratti[31+i].accendi(); 
	    for(int i = s2; i < 9; i++) tratti[31+i].spegni();  
	     
	    popMatrix();
		} // fine di aggiorna   			  
	
	} 
// classe tratto: un singolo segmento dell'orologio

class tratto {
	int colore;
	int colore_on, colore_off;
	int posX, posY;
	int largo, alto;

	/**
	 * A new bar starts in the off color and is drawn once immediately.
	 */
	tratto(int colore_on, int colore_off, int posX, int posY, int largo, int alto) {
	  this.colore_on = colore_on;
	  this.colore_off = colore_off;
	  this.posX = posX;
	  this.posY = posY;
	  this.largo = largo;
	  this.alto = alto;
	  spegni();
	} 
	  
	public void accendi() {
	colore = colore_on;
	disegna();
	} 
	  
	public void spegni() {
	colore = colore_off;
	disegna();
	} 
	  
	public void disegna() {
	// Drawing uses whatever transform is active, so calls from aggiorna land relative to the
	// anchor.
	fill(colore);
	stroke(colore); //  contorno dello stesso colore
	rect(posX, posY, largo, alto);
	} 

} // fine di tratto

			  		

	 
// il nome va scritto uguale a quello della classe
public static void main(String args[]) {
  // Starts the sketch by handing the class name to PApplet.main.
  PApplet.main(new String[] { "--bgcolor=#F0F0F0", "OrologioNeolog" });
 }


}

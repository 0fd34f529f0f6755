/*
 * Draws the menu screens of a game on a 176 by 220 pixel canvas: a first menu, a start menu, a
 * screen named Shezhi, two help pages, an about page, a pause menu and a sliding load curtain.
 * Callers set menuStatic, menuindex, HandDown, help, playSound and loadbackY, then call drawMenu,
 * drawPause or drawLoad. MenuPhotoChange advances menuTo once per call, and drawMenuback turns
 * menuTo into one of five background frames. All images are loaded in the constructor, and the
 * array sizes fix which indices the draw methods may use.
 */
package ZalleVo;

import TALNEVIO.GameTools;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu 
{
	/**
	 * Animation frame from 0 to 4, set by MenuPhotoChange; drawMenuback draws MenuBack[menuTo] and
	 * draws no frame for any other value.
	 */
	int menuTo;
	/**
	 * Tick counter advanced by MenuPhotoChange; only its remainder modulo 50 is used.
	 */
	int menutime;
	/**
	 * Highlighted row; the matching row gets the raised wood MenuWood[0] and the alternate word
	 * image, and every other row gets MenuWood[1].
	 */
	int menuindex;
	/**
	 * Screen chosen by drawMenu: 0 first menu, 1 start menu, 2 Shezhi, 3 help, 4 about; starts at
	 * 1.
	 */
	int menuStatic=1;
	/**
	 * Selects MenuHand[0] or MenuHand[1] for the pointer; any other value draws no pointer.
	 */
	int HandDown;
	Image[] img;
	Image[] MenuHand;
	Image[] MenuBack=new Image[10];
	Image[] MenuWord=new Image[16];
	Image[] MenuWood=new Image[3];
	Image[] StartWord=new Image[6];
	Image[] Music=new Image[3];
	GameTools gametool;
	boolean playSound=true;
	/**
	 * Help page: 1 shows the first page of text, and every other value shows the second.
	 */
	int help=1;
	/**
	 * How far the load curtains have slid in, in pixels; at 112 they close fully.
	 */
	int loadbackY;
	/**
	 * imag1 becomes img, of which slots 0 and 2 are drawn; imag2 becomes MenuHand, whose two
	 * frames form the pointer. Both arrays are kept by reference.
	 */
	public Menu(Image[] imag1,Image[] imag2)
	{
		gametool=new GameTools();
		img=imag1;
		MenuHand=imag2;
		f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		f2=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		// Each array is passed to createImage with start 0 and a count equal to its length.
		gametool.createImage(MenuWord, "Against/menu1.c",0,16,this);
		gametool.createImage(MenuBack, "Against/menu2.c",0,10,this);
		gametool.createImage(MenuWood, "Against/menuwood.c",0,3,this);
		gametool.createImage(StartWord, "Against/star.c",0,6,this);
		gametool.createImage(Music, "Against/music.c",0,3,this);
		
	}
	Font f1;
	Font f2;
	
	
	
   public void drawPause(Graphics g)
   {
	 
	  // Clearing the whole canvas first stops the previous frame from showing through transparent
	  // parts of MenuBack[9].
	  g.setColor(0xffffed);   
	  g.fillRect(0,0, 176,220);
	 
	  g.drawImage(MenuBack[9], 0,0,0);
	  // Rows sit about 22 pixels apart from y 38; menuindex 2 has no row here, so that value
	  // leaves every row unhighlighted.
	  if(menuindex==0)
	  {
		  g.drawImage(MenuWood[0], 36, 38, 0);
		  g.drawImage(MenuWord[3], 58, 43, 0);	  
	  }
	  else
	  {
		  g.drawImage(MenuWood[1], 41, 41, 0);
		  g.drawImage(MenuWord[2], 58, 43, 0);
	  }
	  if(menuindex==1)
	  {
		  g.drawImage(MenuWood[0], 36, 59, 0);
		  g.drawImage(MenuWord[15], 58, 64, 0);	  
	  }
	  else
	  {
		  g.drawImage(MenuWood[1], 41, 63, 0);
		  g.drawImage(MenuWord[14], 58, 64, 0);	
	  }
	  if(menuindex==3)
	  {
		  g.drawImage(MenuWood[0], 36, 81, 0);
		  g.drawImage(MenuWord[7], 68, 86, 0);	  
	  }
	  else
	  {
		  g.drawImage(MenuWood[1], 41, 85, 0);
		  g.drawImage(MenuWord[6], 68, 86, 0);	
	  }
	  if(menuindex==4)
	  {
		  g.drawImage(MenuWood[0], 36, 103, 0);
		  g.drawImage(MenuWord[13], 56, 108, 0);	  
	  }
	  else
	  {
		  g.drawImage(MenuWood[1], 41, 107, 0);
		  g.drawImage(MenuWord[12], 56, 108, 0);	
	  }
	   
	 
	  // The pointer steps 22 pixels for each row; index 2 has no row.
	  g.drawImage(MenuHand[0], 118, 52+(menuindex>2?menuindex-1:menuindex)*22, 0);
   }
   
   public void drawLoad(Graphics g)
   {
	    // Two 112-pixel curtains move toward each other. The top one spans y -112+loadbackY to
	    // loadbackY, and the bottom one starts at 220-loadbackY. At loadbackY 0 both are off
	    // screen; at 112 the top covers 0 to 112 and the bottom 108 to 220, overlapping by 4
	    // pixels.
	    g.setColor(0x74,0x67,0x52);
        g.fillRect(0,-112+loadbackY, 176, 112);  
        g.fillRect(0,220-loadbackY, 176, 112); 
        g.setColor(0xaeae81);
        // One-pixel vertical stripes every 3 pixels, at x 2, 5, … 176, give the curtains their
        // texture.
        for (int i = 0; i < 177; i=i+3)
        {
 	       g.fillRect(2+i, -112+loadbackY, 1, 112);
      	 	g.fillRect(2+i, 220-loadbackY, 1, 112);
        }
     	
     	// The edge images use the same offsets as the curtains, so they move with them.
     	g.drawImage(MenuBack[6], 0, -11+loadbackY, 0);
    
     	g.drawImage(MenuBack[7], 0, 220-loadbackY, 0);
	 
   }
   
   public void drawMenuback(Graphics g)
   {
	    g.drawImage(MenuBack[9], 0, 0, 0);
	   // For menuStatic 3 only the base image is drawn, because help paints its own full
	   // background.
	   if(menuStatic!=3)
	   {
		    // Anchor 40 is BOTTOM|RIGHT in MIDP, so x and y give the image's lower right corner.
		    g.drawImage(MenuBack[5], 50, 196, 40);
	    
		  // Each case value maps directly to the MenuBack index with the same number.
		  switch (menuTo) {
		case 0:
			 g.drawImage(MenuBack[0], 48, 168, 40);
			
			break;
		case 1:
			 g.drawImage(MenuBack[1], 48, 168, 40);
			 
			break;
		case 2:
			 g.drawImage(MenuBack[2], 48, 168, 40);
			
			break;
		case 3:
			 g.drawImage(MenuBack[3], 48, 168, 40);
			
			break;
		case 4:
			 g.drawImage(MenuBack[4], 48, 168, 40);
			
			break;

		default:
			break;
		}
   }
   }
   public void drawAbout(Graphics g)
   {
	    
		  g.setColor(116,103,82);
		  g.fillRect(0, 0, 176, 204);
		  g.setColor(174,174,129);
		 // Uses the same stripe pattern as drawLoad but stops at y 204, leaving the strip below
		 // for the icons drawMenu adds.
		 int i;
		  for ( i = 0; i < 177; i=i+3)
	      	 	g.fillRect(2+i, 0, 1, 204);
		  
	     g.setColor(0xf8f9cf);   
		  g.setFont(f1);
		  g.drawString("发行：",10,10,0);
		  g.drawString("示例公司",10,30,0);
		  g.drawString("网址:",10,50,0);
		  g.drawString("www.publisher.example ",10,70,0);
		  g.drawString("制作: 示例团队",10,90,0);
		  g.drawString("网址: www.studio.example",10,110,0);
		  g.drawString("电话: 0000-00000000",10,130,0);
		  g.drawString("邮箱: support@studio",10,150,0);
		  g.drawString(".example",10,170,0);
   }
   public void drawHelp(Graphics g)
   {
	  g.setColor(116,103,82);
		  g.fillRect(0, 0, 176, 220);
		  g.setColor(174,174,129);
		 int i;
		  for ( i = 0; i < 177; i=i+3)
	      	 	g.fillRect(2+i, 0, 1, 220);
		  
	   g.setColor(0xf8f9cf);   
		 g.setFont(f2);
		 if(help==1)
		 {
		 g.drawString("点击其中一个小兔子",10,10,0);
		 g.drawString("蹲下去，与该小兔子",10,30,0);
		 g.drawString("相邻的另外四个（前",10,50,0);
		 g.drawString("后左右）小兔子就会",10,70,0);
		 g.drawString("露出来，直到所有的",10,90,0);
		 g.drawString("小兔子都露出来就可",10,110,0);
		 g.drawString("以过关。",10,130,0);
		 g.drawString("上,3,2键为右上移动;",10,150,0);
		 }
		 else
		 {
			 g.drawString("下,8,7键为左下移动;",10,10,0);
			 g.drawString("左,1,4键为左上移动;",10,30,0);
			 g.drawString("右,6,9键为右下移动;",10,50,0);
			 g.drawString("5号键确定.",10,70,0);
		 }
   }
   public void drawFirstMenu(Graphics g)
   {
	   g.drawImage(MenuBack[8], 0, 0, 0);
	  
	   // Wood rows sit at y 28, 49, 71, 93 and 116, one for each menuindex from 0 to 4.
	   if(menuindex==0)
	   {
		   drawMenuback(g);
		   g.drawImage(MenuWood[0], 66, 28, 0);
		   g.drawImage(MenuWord[1], 93, 33, 0);	  
	   }
	   else
	   {	
		   drawMenuback(g);
		   g.drawImage(MenuWood[1], 71, 31, 0);
		   g.drawImage(MenuWord[0], 93, 33, 0);	
	   }
	   if(menuindex==1)
	   {
		   g.drawImage(MenuWood[0], 66, 49, 0);
		   g.drawImage(MenuWord[7], 98, 54, 0);	  
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 71, 53, 0);
		   g.drawImage(MenuWord[6], 98, 54, 0);	
	   }
	   if(menuindex==2)
	   {
		   g.drawImage(MenuWood[0], 66, 71, 0);
		   g.drawImage(MenuWord[5], 98, 76, 0);	  
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 71, 75, 0);
		   g.drawImage(MenuWord[4], 98, 76, 0);	
	   }
	   if(menuindex==3)
	   {
		   g.drawImage(MenuWood[0], 66, 93, 0);
		   g.drawImage(MenuWord[9], 98, 98, 0);	  
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 71, 97, 0);
		   g.drawImage(MenuWord[8], 98, 98, 0);	
	   }
	   if(menuindex==4)
	   {
		   g.drawImage(MenuWood[0], 66, 116, 0);
		   g.drawImage(MenuWord[11], 86, 120, 0);	  
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 71, 119, 0);
		   g.drawImage(MenuWord[10], 86, 120, 0);	
	   }
	   
	   // The pointer follows the row: menuindex 3 gives y 43+66 = 109. Case 1 falls into default,
	   // which only breaks.
	   switch (HandDown) {
		case 0:
			   g.drawImage(MenuHand[0], 140, 43+menuindex*22, 0);
			break;
		case 1:
			g.drawImage(MenuHand[1], 140, 43+menuindex*22, 0);
		default:
			break;
		}
   }
   
   
   public void drawStartMenu(Graphics g)
   {
	   g.drawImage(MenuBack[9], 0, 0, 0);
	   drawMenuback(g);
	   // Anchor 20 is TOP|LEFT, which places images the same way as anchor 0.
	   if(menuindex==0)
	   {
		   g.drawImage(MenuWood[0], 38, 32, 20);
		   g.drawImage(StartWord[1], 70, 37, 20);	   
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 43, 36, 20);
		   g.drawImage(StartWord[0], 70, 37, 20);	
	   }
	   if(menuindex==1)
	   {
		   g.drawImage(MenuWood[0], 38, 62, 20);
		   g.drawImage(StartWord[3], 70, 67, 20);	   
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 43, 66, 20);
		   g.drawImage(StartWord[2], 70, 67, 20);	
	   }
	   if(menuindex==2)
	   {
		   g.drawImage(MenuWood[0], 38, 92, 20);
		   g.drawImage(StartWord[5], 70, 97, 20);	   
	   }
	   else
	   {
		   g.drawImage(MenuWood[1], 43, 96, 20);
		   g.drawImage(StartWord[4], 70, 97, 20);	
	   }
	  
	   
	  
	   // Rows here are 30 pixels apart, so menuindex 2 puts the pointer at y 47+60 = 107.
	   switch (HandDown) {
		case 0:
			   g.drawImage(MenuHand[0], 115, 47+menuindex*30, 20);
			break;
		case 1:
			g.drawImage(MenuHand[1], 115, 47+menuindex*30, 20);
		default:
			break;
		}
   }
   public void drawShezhiMenu(Graphics g)
   {
	 
	   
	   drawMenuback(g);
	   g.drawImage(MenuWood[0], 15, 24, 0);	  	  
	   g.drawImage(MenuWord[4], 47, 29, 0);	  
	   g.drawImage(MenuWood[2], 56, 65, 0);	  	  
	   g.drawImage(Music[0], 59, 93, 0);
	   // The two bottom-right icons are anchored at their lower right corners.
	   g.drawImage(img[0], 176, 196, 40);
	   g.drawImage(img[2], 171, 194, 40);
	   // The triangles above and below the music image get opposite fills. When playSound is false
	   // the upper one is light, the lower one grey, and Music[2] is shown. When it is true the
	   // fills swap and Music[1] is shown.
	   if(!playSound)
	   {
		   g.setColor(0xf8f8dc);
		   g.fillTriangle(135, 80,127, 88,143, 88);
		   g.setColor(64,56,72);
		   g.drawLine(135, 80, 127, 88);
		   g.drawLine(135, 80, 143, 88);
		   g.drawLine(127, 88, 143, 88);
		   
		   g.setColor(164,156,172);
		   g.fillTriangle(135, 122, 127, 114, 143, 114);
		   g.setColor(64,56,72);
		   g.drawLine(135, 122, 127, 114);
		   g.drawLine(135, 122, 143, 114);
		   g.drawLine(127, 114, 143, 114);
		   g.drawImage(Music[2], 127, 94, 0);
		   
	   }
	   else
	   {
		   g.setColor(164,156,172);
		   g.fillTriangle(135, 80, 127, 88, 143, 88);
		   g.setColor(64,56,72);
		   g.drawLine(135, 80, 127, 88);
		   g.drawLine(135, 80, 143, 88);
		   g.drawLine(127, 88, 143, 88);
		   
		   g.setColor(0xf8f8dc);
		   g.fillTriangle(135, 122, 127, 114, 143, 114);
		   g.setColor(64,56,72);
		   g.drawLine(135, 122, 127, 114);
		   g.drawLine(135, 122, 143, 114);
		   g.drawLine(127, 114, 143, 114);
		   g.drawImage(Music[1], 127, 94, 0);
	   }
   }
   
  public void drawMenu(Graphics g)
  
  {
	  // Values outside 0 to 4 draw no screen, only the frame images that follow.
	  switch (menuStatic) {
	case 0:
		 drawFirstMenu(g);
		 
		break;
	case 1:
		 drawMenuback(g);
		 drawStartMenu(g);
		 
		break;
	case 2:
		 drawShezhiMenu(g);  
		
		break;
	case 3:
		 drawHelp(g);
		 
		break;
	case 4:
		 drawAbout(g);
		 
		break;
	default:
		 
		break;
	}
	  // MenuBack[7] at the top left and MenuBack[6] anchored to the screen's bottom right corner
	  // are drawn over every screen.
	  g.drawImage(MenuBack[7], 0, 0, 0);
	  g.drawImage(MenuBack[6], 176, 220, 40);
	  // Help and about get the two img icons, then fall through to case 1, which adds nothing, as
	  // any other value does.
	  switch (menuStatic) {
	case 3:
	case 4:
		 g.drawImage(img[0], 176, 196, 40);
		  g.drawImage(img[2], 171, 194, 40);
	  
	
	case 1:
		
		break;
	default:
		break;
	}
	 
  }
  
  
  
  
  /*
   * 按计时切换菜单动画帧
   */
  public void MenuPhotoChange()
  {
   // Each call is one tick of a 50-tick cycle. At remainder 10 menuTo blinks to 1 and returns to 0
   // at 11; from 30 to 37 it steps 1, 2, 3, 4, 3, 2, 1, 0. For example, menutime 83 leaves
   // remainder 33 and sets menuTo to 4. Other remainders keep the last value.
   menutime++;
   switch (menutime%50){
  	
  case 10:
	  menuTo=1;
	  break;
  case 11:
	  menuTo=0;
	  break;
  case 30:
	  menuTo=1;
	  break;
  case 31:
	  menuTo=2;
	  break;
  case 32:
	  menuTo=3;
	  break;
  case 33:  
	  menuTo=4;
	  break;
  case 34:
	  menuTo=3;
	  break;	     
  case 35:
	  menuTo=2;
	  break;
  case 36:
	  menuTo=1;
	  break;
  case 37:
	  menuTo=0;
	  break;
  
  default:
   break;
  }

  }
  }

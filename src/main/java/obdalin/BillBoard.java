/*
 * Keeps a sound switch and a score table in the record store "stealth", and loads a looping MIDI
 * player. Record 1 holds the sound flag as a UTF "t" or "f" followed by the int -100; each later
 * record is a UTF name followed by an int score. update sorts all records by score, highest first,
 * and copies the first three into the static arrays that canIn and showListTop3 read, which is why
 * addToBoard calls it after each insert. initRs runs in the constructor and sets the static rs
 * that every other method uses.
 */
package obdalin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class BillBoard {
	public static RecordStore rs;
		String use[][];
	/**
	 * Filled by update in descending order; holds zeros until update has run.
	 */
	public static  int[] scoreTop3 = {0,0,0};
	public static String[] userTop3 = new String[3];
	public static boolean opened = false; 

	public Player player = null;
	boolean playSound = true;
	public BillBoard() {
		initRs();
		use = new String[3][2];
		InputStream is;
		is = getClass().getResourceAsStream("/Chong/bgd.mid");
		try {
			player = Manager.createPlayer(is, "audio/midi");
			// A loop count of -1 repeats the tune without end.
			player.setLoopCount(-1);
		} catch(Exception e) {
			System.out.println("load audio failed");
		}
	}
	/**
	 * Refreshes the table first. A score must beat third place: with top scores 50, 40, 30, a
	 * score of 30 is refused and 31 is accepted.
	 */
	public boolean canIn(int score) {
		update();
		boolean flag = true;
		if (score <= scoreTop3[2]) {
			flag = false;
		}
		return flag;
	}
	public String [][] showListTop3(){
		System.out.println("useTop3 ======= "+scoreTop3[0]);
		for(int i=0;i<3;i++){
			use[i][0]=userTop3[i];
			use[i][1]=""+scoreTop3[i];
		}
		return use;
	}
	public void addToBoard(String user, int score) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(user);
			dos.writeInt(score);
			byte[] data = baos.toByteArray();
			
			rs.addRecord(data, 0, data.length);
			dos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		update();
		} 
	public void update() {
		RecordComparator scoreComparator = new RecordComparator() {
			public int compare(byte[] rec1, byte[] rec2) {
				DataInputStream dis1 = new DataInputStream(new ByteArrayInputStream(rec1));
				DataInputStream dis2 = new DataInputStream(new ByteArrayInputStream(rec2));
				int score1 = 0;
				int score2 = 0;
				try {
					dis1.readUTF();
					score1 = dis1.readInt();
					dis2.readUTF();
					score2 = dis2.readInt();
				} catch (IOException ex) {
				}
				// Higher scores come first, giving descending order. The sound record's -100 sorts
				// below the zero placeholder scores, which keeps it out of the first three. A
				// record that fails to parse counts as 0.
				if (score1 == score2) {
					return RecordComparator.EQUIVALENT;
				} else if (score1 < score2) {
					return RecordComparator.FOLLOWS;
				} else {
					return RecordComparator.PRECEDES;
				}
			}
		};
		try {
			int count=0;
			// Records are read once in sorted order; only the first three are copied and the rest
			// are just counted.
			RecordEnumeration enumeration = rs.enumerateRecords(null, scoreComparator, false);
			while (enumeration.hasNextElement()) {
				byte[] data = enumeration.nextRecord();
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
				if (count<3){
				userTop3[count] = dis.readUTF();
				scoreTop3[count] = dis.readInt();
				}
				count++;
				dis.close();
			}
			enumeration.destroy();
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (InvalidRecordIDException ex) {
			ex.printStackTrace();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public void saveMusic(boolean playSound) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			if(playSound){
			dos.writeUTF("t");
			} else{
				dos.writeUTF("f");
			}
			dos.writeInt(-100);
			byte[] data = baos.toByteArray();
			// Overwrites record 1 with the same layout initRs wrote, so the sound flag keeps that
			// ID.
			rs.setRecord(1, data, 0, data.length);		
			dos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}	}
	public boolean loadMusic() {
		int score = 0;
		String user = "";
		try {
			// An empty store or any read error means sound on; true comes from a stored "t", false
			// from any other value.
			if (rs.getNumRecords() == 0) {
				return true;
				}
			else {
			byte[] data = rs.getRecord(1);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		
			String ss = dis.readUTF();			
			score = dis.readInt();		
			if(ss.equals("t")){
				return true;
			}else{
				return false;
			}		
			
		}} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return  true ;
	}
	public void initRs() {
		rs = openRSAnyway("stealth");
		opened = true;
		try {
			// On a new store, the sound record is added first so it gets record ID 1, which
			// saveMusic and loadMusic address directly; three placeholder rows with score 0 then
			// fill the table.
			if (rs.getNumRecords() == 0) {
				// 第一条记录保存声音开关
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(baos);
					dos.writeUTF("t");
					dos.writeInt(-100);
					byte[] data = baos.toByteArray();
					rs.addRecord(data, 0, data.length);
					dos.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				for (int i = 0; i < 3; i++) {  //////////////////////
					addToBoard("----    ", 0); 
				}
			}
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}
	}
	public RecordStore openRSAnyway(String rsName)
    {
		RecordStore rs = null;
       // Record store names are limited to 32 characters. Longer names and any open failure return
       // null, and the true argument creates the store if it is absent.
       if (rsName.length() > 32) {
           return null;
       }		
      
       try {
           rs = RecordStore.openRecordStore(rsName, true);
       } catch(Exception ex) {
           return null;
          
       }
       
       
       return rs;
   }

}

/*
 * Keeps a three-entry high-score table and a music on/off flag together in one MIDP record store
 * named "stealth". The constructor opens the store, seeds an empty store with the music record
 * followed by three placeholder scores, then fills the static top-three arrays. addToBoard appends
 * a name-and-score record and re-sorts through update, which canIn also calls before comparing.
 * The music record carries -100 as its score, so it sorts below the zero-score placeholders and
 * stays out of the top three.
 */
package TALNEVIO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

//排行榜实现类
public class BillBoard {
//	数据存储区
	public static RecordStore rs;
	//前三名分数
	public static int[] scoreTop3=new int[]{1,1,1};
	public static String[] userTop3=new String[3];
	//	判断是否打开
	public static boolean opened=false;//判断是否已经打开rs
	/**
	 * Reused buffer for showListTop3: each call overwrites and returns this same 3x2 array of name
	 * and score text.
	 */
	private String[][] use;
	//	构造函数
	public BillBoard(){
	initRs();
	update();
	use=new String [3][2];
	}
	
	
	/**
	 * 判断是否可以进入排行榜
	 * @param score 
	 * @return 是否可以进入
	 */
	public boolean canIn(int score){
		//更新排名
		this.update();
//		判断是否可以进入排行榜 
		boolean b=true;
		// A score must beat third place strictly: with third place at 120, a score of 120 is
		// rejected and 121 is accepted.
		if(score<=scoreTop3[2]){
			b=false;
		}
//		返回结果
		return b;
	}	
	
	
	
	
	
	@SuppressWarnings("unchecked")
	public String[][] showListTop3(){
		for (int i = 0; i < 3; i++) {
			use[i][0]=userTop3[i];
			use[i][1]=""+scoreTop3[i];
		}
		return use;
	}
	
	@SuppressWarnings("unchecked")
	public void addToBoard(String userName,int score){
//				向数据区添加
			try {
//				创建字节流存储数据
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				// Record layout shared with update's comparator and reader: a modified-UTF name
				// followed by a 4-byte big-endian int score.
				DataOutputStream dos=new DataOutputStream(baos);
				dos.writeUTF(userName);//写入用户名
				dos.writeInt(score);//写入用户分数
	//			创建字节
				byte[] bd=baos.toByteArray();
	//			写入rs中
				rs.addRecord(bd, 0, bd.length);
//			关闭数据输出流
			dos.close();
			}catch (Exception e) {
				e.printStackTrace();
			}
//		更新排行
		update();
	}
	
	/**
	 * 更新玩家排名
	 */
	public void update(){
		// Orders records by descending score, because returning 1 when the first score is lower
		// puts higher scores first; a record that fails to parse keeps score 0.
		RecordComparator rc=new RecordComparator() {
			public int compare(byte[] b1, byte[] b2) {
//				创建两条记录的输入流
				DataInputStream dis1=new DataInputStream(new ByteArrayInputStream(b1));
				DataInputStream dis2=new DataInputStream(new ByteArrayInputStream(b2));
				int score1=0;
				int score2=0;
//				读取分数信息
				try {
//					读取第一个对象的信息
					dis1.readUTF();
					score1=dis1.readInt();
//					读取第二个对象信息
					dis2.readUTF();
					score2=dis2.readInt();
				} catch (IOException e) { 
					
				}
//				判断相等的情况
				if(score1==score2)
					return 0;
				else if(score1<score2) 
					return 1;
				else
					return -1;
			}
		};
//		获得枚举数据信息，并且更新
		try{
//			枚举装备
			RecordEnumeration re=rs.enumerateRecords(null, rc,false);//枚举装置
			// Only the first three records of the sorted enumeration are copied; with fewer than
			// three records, the later slots keep their previous values.
			int i=0;//记号
//			遍历获得分数信息
			while(re.hasNextElement()){
//				获得下一个枚举元素
				byte[] by=re.nextRecord();
//				读取数据
				DataInputStream dis=new DataInputStream(new ByteArrayInputStream(by));
//				前3名更新
				if(i<3){
					userTop3[i]=dis.readUTF();
					scoreTop3[i]=dis.readInt();
				}
//				更新标记
				i++;
//				关闭流
				dis.close();
			}
			re.destroy();
		}catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidRecordIDException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void saveMusic(boolean m1){
		try{
//	保存jb数据
			ByteArrayOutputStream jbbaos=new ByteArrayOutputStream();
			DataOutputStream jbdos=new DataOutputStream(jbbaos);
			// The flag uses the same string-then-int layout as score records so update's
			// comparator can read it, and -100 keeps it below real scores.
			if(m1){
				jbdos.writeUTF("t");
			}else{
				jbdos.writeUTF("f");
			}
			jbdos.writeInt(-100);
//			准备储存
			byte[] jbbd=jbbaos.toByteArray();
			// Overwrites record 1, which initRs created as the first record of the empty store.
			rs.setRecord(1, jbbd, 0,jbbd.length);
			jbdos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public boolean loadMusic(){
		// An empty store or any read error yields true, so music is off only when record 1 reads
		// back with a flag other than "t".
		boolean b=true;
		String tt="";
		try{
//		判断是否有数据
			if(rs.getNumRecords()==0)
				return true;
//			获得jb数据
			byte[] jbdata=rs.getRecord(1);
			DataInputStream dis=new DataInputStream(new ByteArrayInputStream(jbdata));
			tt=dis.readUTF();
			int a=dis.readInt();
		}catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		if(tt.equals("t"))
			return true;
		else
			return false;
	}
	/**
	 * 初始化数据区中各种信息以及排行信息
	 */
	@SuppressWarnings("unchecked")
	void initRs(){
//		返回数据区
		rs=openRSAnyway("stealth");
		opened=true;
//		如果为游戏初始化
		try{
//		判断是否有数据
			if(rs.getNumRecords()==0){
//				初始化音乐控制
				try {
//					创建字节流存储数据
					ByteArrayOutputStream baos=new ByteArrayOutputStream();
					DataOutputStream dos=new DataOutputStream(baos);
					dos.writeUTF("t");//写入音乐开关
					dos.writeInt(-100);//写入占位数值
		//			创建字节
					byte[] bd=baos.toByteArray();
		//			写入rs中
					rs.addRecord(bd, 0, bd.length);
//				关闭数据输出流
				dos.close();
				}catch (Exception e) {
					e.printStackTrace();
				}
//				初始化排行
				for (int i = 0; i < 3; i++) {
					// Three zero-score placeholders fill the table so showListTop3 has names to
					// show before any game has been played.
					this.addToBoard("----    ", 0);
				}
			}
			
		}catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 打开数据区函数
	 * @param rsName 区域名字
	 * @return 数据区域
	 */
	public RecordStore openRSAnyway(String rsName) {
		RecordStore rs = null;
		try {
			// Names over 32 characters are rejected before opening; null is also returned on any
			// exception, and passing true creates the store when it is absent.
			if(rsName.length() > 32) {
				return null;
			}
			rs = RecordStore.openRecordStore(rsName, true);
		} catch(Exception e) {
			return null;
		}
		return rs;
	}
}

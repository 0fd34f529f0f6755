/*
 * Reads packed integer tables and bundled images from application resources. readFromFile walks a
 * sequence of typed records in a binary file and decodes the one at a 1-based position into a flat
 * int array. It leaves that record's dimensions in length_1 to length_3 and its type in type. The
 * createArray methods then reshape the flat array using those fields, so they must read them right
 * after the call that set them. createImage reads a size-prefixed image bundle into an Image
 * array.
 */
package TALNEVIO;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GameTools {
	
	byte type;
	int length_1,length_2,length_3;
	int[] Array_1;
	int[][] Array_2;
	int[][][] Array_3;
	
	public void createArray_1(int index){
		//创建并初始化一维数组  
		Array_1 = readFromFile("gamedata.c",index);
	}
	
	public void createArray_2(int index){
		//创建并初始化二维数组  
		int[] array = readFromFile("gamedata.c",index);

		// Row-major fill: with length_2 = 4, flat index 6 lands at row 1, column 2.
		Array_2 = new int[length_1][length_2];
		int i=0,r=0,c=0;
		for(i=0;i<array.length;i++)
        {
			r = i / length_2;
			c = i % length_2;
			Array_2[r][c] = array[i];
		}
	}
	
	public void createArray_3(int index){
		//创建并初始化三维数组  
		int[] array = readFromFile("/res/gamedata.c",index);
		
		int i=0,j=0,k=0,n=0;
		Array_3 = new int[length_1][length_2][length_3];

		for(i=0;i<length_1;i++){
			for(j=0;j<length_2;j++){
				for(k=0;k<length_3;k++){
					Array_3[i][j][k] = array[n];
					n = n + 1;
				}
			}
		}
	}
	
	public int[] GetArray_1(int index){
		createArray_1(index);
	    return Array_1;
	}
	public int[][] GetArray_2(int index){
		createArray_2(index);
	    return Array_2;
	}
	public int[][][] GetArray_3(int index){
		createArray_3(index);
	    return Array_3;
	}
	//读取二进制数据文件  
	/*
	 * 两个参数：
	 * fileName 二进制文件名
	 * goalIndex 目标数据在文件中的序号（从1开始）
	 * 
	 * 返回：目标数据展开后的一维数组，读取失败时为null
	 */
	public int[] readFromFile(String fileName,int goalIndex)
	{

		DataInputStream dis = null;
		int[] array = null;
	    
	    dis = new DataInputStream(this.getClass().getResourceAsStream(fileName));
	    try{
	    	int i=0,jj=0,pos=0,num=0;
	    	type = 0;
	    	
	    	int objectLength = 0;
	    	int objectType = 0;//类型	
	        while(true)
	        {
	        	// Dimensions reset per record, so a 1-D record leaves length_2 and length_3 at 1
	        	// and num_c equals length_1.
	        	length_1   = 1;
		    	length_2   = 1;
		    	length_3   = 1;
	        	objectType = dis.readByte();
	        	
	        	type = (byte)objectType;
	        	switch(objectType)
	        	{
	        		// Each size is 16-bit little-endian: bytes 0x2C then 0x01 give 44 | 256 = 300.
	        		// The high byte is signed, so a high byte of 0x80 or more produces a negative
	        		// value.
	        		case 1:length_1=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   objectLength=(dis.readByte()&0xFF)|dis.readByte()<<8;break;
	        		case 2:length_1=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   length_2=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   objectLength=(dis.readByte()&0xFF)|dis.readByte()<<8;break;
	        		case 3:length_1=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   length_2=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   length_3=(dis.readByte()&0xFF)|dis.readByte()<<8;
	        			   objectLength=(dis.readByte()&0xFF)|dis.readByte()<<8;break;
	    		}
	        	
	        	// goalIndex counts down once per record; the record read when it equals 1 is
	        	// decoded, and every earlier one is skipped by its byte length.
	        	if(goalIndex != 1){	//不是目标数据
	        		dis.skipBytes(objectLength);		        			   
	        	}
	        	else{	//是目标数据          			   
					int num_c = length_1*length_2*length_3;
					array = new int[num_c];
					
					for(jj=0;jj<num_c;jj++)
					{
						i=dis.readByte();
						// -128 marks an escaped run. Mode 2 is a count byte followed by that many
						// 16-bit little-endian values; mode 3 is a count byte and a value byte
						// repeated that many times. Any other byte is the value itself.
						if(i==-128)
						{
							switch(dis.readByte())
							{
								// The run loops move jj past the run, and the trailing jj--
								// offsets the outer loop's increment so the next element is not
								// skipped.
								case 2:for(i=dis.readByte(),num=1;num<=i;num++){array[jj]=(dis.readByte()&0xff)|dis.readByte()<<8;jj++;}jj--;break;
								case 3:i=dis.readByte();num=dis.readByte();for(pos=1;pos<=i;pos++){array[jj]=num;jj++;}jj--;break;
							}
						}
						else
						{
							array[jj]=i;
						}
					}
					
			        break;        			   
	        	}
		        goalIndex--;
		     }
	    }catch(EOFException e){
	    	array = null;
	    }catch(IOException e){
	    	e.printStackTrace();
	    	array = null;
	    }finally{
	    	try {
	    		dis.close();
	    	} 
	    	catch (IOException e) {
	    		e.printStackTrace();
	    	} 
	    }
	    
	    return array;
	}
	private static byte[] byteArray;
	private static InputStream is;
	public int[] image_size;//每个图片的大小 
	public void createImage(Image[] image,String str,int startIndex,int totalIndex,Object obj) {
	      try {
            is = obj.getClass().getResourceAsStream("/"+str); //将图片数据读入InputStream对象 
            DataInputStream dis = new DataInputStream(is); 
  
            // Bundle header: one unsigned count byte, then a 16-bit little-endian size per image.
            // Each image's bytes are followed by one separator byte, which the skip and read loops
            // consume.
            int tlen = dis.readUnsignedByte(); //读取单个数据长度 
            image_size = new int[tlen]; 
            //每个数据长度将占两个字节 
            for(int i=0;i<tlen;i++){//读每个数据的长度 
            	byte lo = dis.readByte();
            	byte hi = dis.readByte();
            	image_size[i] = lo & 0xFF | hi << 8;
            }   
  
            for (int i = 0; i < startIndex; i++) {//通过DataInputStream的skipBytes()方法,跳过指定长度的字节
                dis.skipBytes(image_size[i]);
                dis.skipBytes(1);
            }
  
            // Decoded images go to image[0..totalIndex-1] while coming from bundle entries
            // startIndex onward; for example, startIndex 2 and totalIndex 3 read entries 2 to 4.
            for (int i = 0; i < totalIndex; i++) {
            	byteArray=null;
            	byteArray = new byte[((image_size[i + startIndex]))]; // 定义大小为图片文件大小的byte[],用于存储读取的图片文件数据
                dis.readFully(byteArray); //读取图片数据到byte[],以便后面创建Image对象使用 
                image[i] = Image.createImage(byteArray, 0, byteArray.length);
                dis.readByte();
            }
        } catch (Exception e) {
            e.printStackTrace();
	     } finally {
	    	try {
	    		if (is != null)
	    			is.close();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	     }
	}
}

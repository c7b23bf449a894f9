/*
 * Collects bytes that arrive in chunks and splits them into length-prefixed messages, each a
 * 4-byte big-endian int length followed by that many payload bytes. recv appends a chunk and
 * reports through parse whether a whole message is buffered. get or getStr then removes the first
 * message and moves the remaining bytes to the front. The direct buffer grows in BUFSIZE steps and
 * never shrinks.
 */
package nn.util;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class cliBuff {
	/**
	 * Capacities are always whole multiples of this value.
	 */
	public static int  BUFSIZE = 1024;
	/**
	 * Width of the length prefix in bytes.
	 */
	public static int  MINSIZE = 4;
	
	private ByteBuffer mBuf;
	private int        mMaxSize = BUFSIZE;
	private int        mSize = 0;
	
	public cliBuff() {
        mBuf = null;
        try {
            // If allocation throws, mBuf stays null and every later call fails with
            // NullPointerException.
            mBuf = ByteBuffer.allocateDirect(mMaxSize);
        } catch (Exception e) {
        }
    }
	
	/**
	 * Rounds needSize up to the next multiple of BUFSIZE, e.g. 1500 becomes 2048, then copies the
	 * mSize held bytes into the new buffer. If anything throws, the old buffer is kept and false
	 * is returned.
	 */
	private boolean reAllocate(int needSize) {
	    boolean  rslt = false;
	    
	    try {
	        double  v = ((double)needSize / BUFSIZE);
	        int     newAC = ((int)Math.ceil(v) * BUFSIZE);

	        ByteBuffer     nBuf = ByteBuffer.allocateDirect(newAC); 
	        byte[]         buf = new byte[mSize];

	        ((Buffer) mBuf).position(0);
	        mBuf.get(buf);
	        nBuf.put(buf);
	        mBuf = nBuf;
	        mMaxSize = newAC;
	        
	        rslt = true;
	    }
	    catch (Exception e) {
	        Log.e("cliBuff.reAllocate", e.toString());
	    }
	        
	    return rslt;
	}

	public boolean recv(ByteBuffer src, int size) {
		// Grows the buffer only when the chunk won't fit after the bytes already held.
		if (mMaxSize < mSize + size)
		    reAllocate(mSize + size);
		    
	    ((Buffer) mBuf).position(mSize);
	    // Reads src by absolute index from 0, so the position of src is neither used nor moved.
	    for (int i = 0; i < size; i++)
	        mBuf.put(src.get(i));
	    
	    mSize += size;
	    
	    return parse();
	}
	
	public boolean parse() {
	    // True when more than 4 bytes are held and the prefix lies between 0 and the byte count
	    // after it; e.g. a prefix of 10 needs at least 14 bytes.
	    return ( (mSize > MINSIZE) && (mBuf.getInt(0) >= 0) && (mBuf.getInt(0) <= (mSize - MINSIZE)) );
	}
	
	public byte[] get() {
		byte[]       rslt = null;
		
		try {
			if (parse() == false)
			    return rslt;
			
			int  dSize = mBuf.getInt(0);
			
			byte[] data = new byte[dSize];
			
			((Buffer) mBuf).position(MINSIZE);
			// Payload starts right after the 4-byte prefix.
			mBuf.get(data, 0, dSize);
			
			// shift the remaining bytes to the front of the buffer
			((Buffer) mBuf).position(0);
			// With 20 bytes held and a 10-byte message, bytes 14 to 19 move to 0 to 5 and mSize
			// drops to 6, so the next prefix sits at index 0.
			for (int i = (MINSIZE + dSize); i < mSize; i++)
			    mBuf.put(mBuf.get(i));
			
			mSize -= (dSize + MINSIZE);
			
			rslt = data;
		}
		catch (Exception e) {
			rslt = null;
		}
		
		return rslt;
	}
	
	/**
	 * Decodes the next message as UTF-8 and returns null when no whole message is buffered.
	 */
	public String getStr() {
		byte[]  data = get();
		
		if (data != null) {		
			try {
				return new String(data, "UTF-8");
			} 
			catch (Exception e) {
			}
			
			return null;
		}
		
		return null;
	}
        
    public int dataSize() {
        // Peeks at the first message's length without removing it, and gives 0 while fewer than 4
        // bytes are held.
        return (mSize >= MINSIZE) ? mBuf.getInt(0) : 0;
    }

}

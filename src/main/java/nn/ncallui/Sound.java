/*
 * Plays notification sounds in two ways. A Uri goes through one shared MediaPlayer on the alarm
 * stream and is skipped when alarm volume is zero. A raw resource gets a new player on each call.
 */
package nn.ncallui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class Sound {	 
	static private MediaPlayer mMediaPlayer ;
    public static void play(Context ctx,Uri uri)
    {
    	if (mMediaPlayer ==null)
    	{
    		(mMediaPlayer  = new MediaPlayer()).setLooping(false);
    		// Resetting on completion returns the shared player to the idle state, so the next
    		// setDataSource call is accepted.
    		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override public void onCompletion(MediaPlayer mp) {
					mMediaPlayer.reset();   
				}	        	
	        });
    	}
        try {
            // Calling this while a sound is still playing throws; the error is logged and that
            // sound is skipped.
            mMediaPlayer.setDataSource(ctx,uri);
            AudioManager as = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);   	
             if ( as.getStreamVolume(AudioManager.STREAM_ALARM)!=0) {
            	 mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
    	         mMediaPlayer.prepare();
    	         mMediaPlayer.start();
    	    }
        } catch (Exception e) {   Log.e("sound",e.toString()); }        
    }
    
    public static void play(Context ctx,int resId)
    {
    	try {
    		// create() returns an already prepared player
    		MediaPlayer mp = MediaPlayer.create(ctx, resId);
    		if (mp!=null)
	    	{
		        mp.start();
		    	
	    	} 
       } catch (Exception e) {   Log.e("sound",e.toString());}  
    }
    
    
}

/*
 * Encrypts and decrypts strings with AES, using the ASCII bytes of the key string as the key. en
 * encrypts UTF-8 text and returns Base64, and de reverses it. The one-argument constructor sets up
 * both ciphers with the provider's default mode for plain "AES". The two-argument one takes an IV
 * as colon-separated hex, initialises only the encipher, and keeps its encoded parameters, which
 * getAls prints as hex. initDe must then set up the decipher from those parameters, or from a hex
 * string, before de can succeed.
 */
package nn.util;

import android.util.Base64;
import android.util.Log;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class encoder {
    /**
     * Key text; its ASCII bytes become the AES key.
     */
    private String  mKey = null;
    private Cipher  mEncipher = null;
    private Cipher  mDecipher = null;
    private SecretKey     mSeedKey  = null;
    private SecretKey     mSeedKeyDe  = null;
    /**
     * Parameters the encipher reported after init with an IV.
     */
    private AlgorithmParameters  mParam = null;
    /**
     * First the raw IV bytes, then replaced by the encoded parameters that initDe and equalEncData
     * use.
     */
    private byte[]    mParamData = null;
    /**
     * Algorithm name shared by both ciphers, the key specs and AlgorithmParameters.
     */
    private String  mMethod = "AES";
    /**
     * Exception from the last failed de call.
     */
    private Exception mErr = null;
    
    public encoder(String key) {
        mKey = key;
        try {
            mEncipher = Cipher.getInstance("AES");
            mDecipher = Cipher.getInstance(mMethod);
            // AES accepts only 16, 24 or 32 key bytes, so a key string of any other length makes
            // init throw.
            mSeedKey = new SecretKeySpec(mKey.getBytes("US-ASCII"), mMethod);
            mSeedKeyDe = new SecretKeySpec(mKey.getBytes("US-ASCII"), mMethod);
            mEncipher.init(Cipher.ENCRYPT_MODE, mSeedKey);
            mDecipher.init(Cipher.DECRYPT_MODE, mSeedKeyDe);
        } catch ( Exception ignore ) {
            // Any failure nulls both ciphers, so en and de then return null.
            mEncipher = null;
            mDecipher = null;
        }
        
        
    }
    
    public encoder(String key, String iV) {
        mKey = key;
        try {
            // Each colon-separated token is one hex byte, e.g. "0A:FF" gives 0x0A and (byte)0xFF;
            // a bad token throws and skips the rest.
            String[]   aV = iV.split(":");
            
            mParamData = new byte[aV.length];
            
            for (int i = 0; i < aV.length; i++)
                mParamData[i] = (byte)Integer.parseInt(aV[i], 16);
                
            mEncipher = Cipher.getInstance(mMethod);
            // The decipher is created but not initialised here, so de returns null until initDe
            // succeeds.
            mDecipher = Cipher.getInstance(mMethod);
            mSeedKey = new SecretKeySpec(mKey.getBytes("US-ASCII"), mMethod);
            mSeedKeyDe = new SecretKeySpec(mKey.getBytes("US-ASCII"), mMethod);
            mEncipher.init(Cipher.ENCRYPT_MODE, mSeedKey, new IvParameterSpec(mParamData));
            mParam = mEncipher.getParameters();
            // Stores the encoded form that AlgorithmParameters.init reads back in initDe.
            mParamData = mParam.getEncoded();
        } catch ( Exception e ) {
            // Failures are only logged, and fields set before the failing step keep their values.
            Log.e("", e.toString());
        }
        
        
    }
    
    public String en(String value) {
        try {
            if (mEncipher != null) {
                // Base64.DEFAULT wraps long output across lines and ends it with a newline.
                return Base64.encodeToString(mEncipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
            }
            else
                return null;
        } catch ( Exception ignore ) {
          return null;
        }
      }
      
      public String de(String value) {
        try {
            if (mDecipher != null) {
                byte[]   devalue = Base64.decode(value, Base64.DEFAULT);
                
                return new String(mDecipher.doFinal(devalue), "UTF-8");
            }                
        } catch ( Exception ignore ) {
            // A wrong key, bad padding, bad Base64 or an uninitialised decipher all end here and
            // give null.
            mErr = ignore;
        }
        return null;
      }
      
      /**
       * Returns null when no parameters are held, otherwise uppercase hex bytes joined by colons,
       * e.g. bytes 0x0A and 0x1F give "0A:1F".
       */
      public String getAls() {
          String    rslt = null;
        
          if (mParamData != null) {
              rslt = "";
              for (int i = 0; i < mParamData.length; i++) {
                  rslt = rslt + (rslt != "" ? ":" : "") + String.format("%02X", mParamData[i]);
               }    
          }
          
          return rslt;
      }
      
      /**
       * Re-initialises the decipher from mParamData and returns false on any failure, including a
       * null decipher or parameters that won't decode.
       */
      public boolean initDe() {
          boolean   rslt = false;
          
          try {
              AlgorithmParameters  aps = AlgorithmParameters.getInstance(mMethod);
              
              aps.init(mParamData);
              mDecipher.init(Cipher.DECRYPT_MODE, mSeedKeyDe, aps);
              
              rslt = true;
          }
          catch (Exception ignore) {
          }
          
          return rslt;
      }
      
      /**
       * Like initDe() but takes the encoded parameters as colon-separated hex, in the form getAls
       * produces.
       */
      public boolean initDe(String iV) {
          boolean   rslt = false;
          
          try {
              String[]   aV = iV.split(":");
              byte[]     aViV;
              
              aViV = new byte[aV.length];
              
              for (int i = 0; i < aV.length; i++)
                  aViV[i] = (byte)Integer.parseInt(aV[i], 16);
                  
              AlgorithmParameters  aps = AlgorithmParameters.getInstance(mMethod);
              
              aps.init(aViV);
              mDecipher.init(Cipher.DECRYPT_MODE, mSeedKeyDe, aps);
              
              rslt = true;
          }
          catch (Exception ignore) {
          }
          
          return rslt;
      }
      
      /**
       * mParamData must be set, and every token must be hex, or this throws; true only when the
       * counts match and every byte is equal.
       */
      public boolean equalEncData(String data) {
          boolean   rslt = false;
          String[]   aV = data.split(":");
          
          for (int i = 0; i < aV.length; i++) {
              // Tokens beyond mParamData are not parsed, and the length check below then gives
              // false.
              if (i >= mParamData.length)
                  break;
              
              if (mParamData[i] != (byte)Integer.parseInt(aV[i], 16))
                  return rslt;
          }
          
          rslt = (aV.length == mParamData.length ? true : false);
          
          return rslt;
      }
}

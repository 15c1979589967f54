/*
 * Holds one long value only in AES-encrypted form, using a key derived from the passphrase given
 * to the constructor. setValue and setIntValue encrypt the value into the encrypted field, and
 * decrypt reverses that with the same key. getEncryptedBase64 exports the ciphertext as unwrapped
 * Base64. setEncryptedBase64 decrypts incoming Base64 and stores it again through setValue. The
 * encrypted field stays null until a value is set.
 */
package app.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedLong {

    private final SecretKey key;
    private final String transformation = "AES/ECB/PKCS5Padding";
    private final String algorithm = "AES";

    private byte[] encrypted;


    public EncryptedLong(String privateKey){
        this.key = deriveKey(privateKey);
    }

    private byte[] encryptLong(SecretKey key, long value){
        try {
            // toByteArray gives the shortest big-endian two's-complement form, so 5 becomes one
            // byte. Any long is at most 8 bytes, so with PKCS5 padding the ciphertext is always
            // one 16-byte block.
            BigInteger bigInteger = BigInteger.valueOf(value);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(bigInteger.toByteArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private SecretKey deriveKey(String key){
        try{
            // The SHA-1 digest is 20 bytes, so the truncation below fits AES-128. The same
            // passphrase always produces the same key.
            byte[] md5KeyBytes = (MessageDigest.getInstance("SHA-1").digest(
                    key.getBytes("UTF-8")));
            md5KeyBytes = Arrays.copyOf(md5KeyBytes, 16); // use only first 128 bit
            SecretKey secretKey = new SecretKeySpec(md5KeyBytes, algorithm);
            return secretKey;
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public long decryptLong(SecretKey key, byte[] data){
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] recovered = cipher.doFinal(data);
            // The BigInteger constructor reads the bytes as signed two's complement, which matches
            // toByteArray, so negative values round-trip. longValue then returns the original
            // 64-bit value.
            BigInteger bigInteger = new BigInteger(recovered);
            return bigInteger.longValue();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public String getEncryptedBase64() {
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }
    
    public long decrypt() {
    	 try {
			return decryptLong(key, encrypted);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    
    public void setIntValue(int value) {
    	setValue((long)value);
    }
    
    public void setValue(Long value) {
        try {
        		encrypted = encryptLong(key, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    
    @Deprecated
    public void setEncryptedBase64(String encryptedBase64) {
    	 try {
    		 byte[] encryptedBytes = android.util.Base64.decode(encryptedBase64, android.util.Base64.NO_WRAP);
			// The value is decrypted and then encrypted again, so the stored bytes always come
			// from this instance's own encryption. Input made under another key fails decryption
			// and surfaces as a RuntimeException.
			setValue(decryptLong(key, encryptedBytes));
    	 } catch (Exception e) {
     		throw new RuntimeException(e);
     	}
    }

}

package crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * File decryption of the viewer library: AES/CTR, key = SHA-256 of the password, the first 16
 * bytes of the file are the IV. The plain copy is written next to the file (".dec"), or over it
 * when replace is true; null is returned when decryption fails.
 */
public final class FileCipher {
    public static File decrypt(String password, File file, boolean replace) {
        File out = new File(file.getPath() + ".dec");
        try (InputStream in = new FileInputStream(file)) {
            byte[] iv = new byte[16];
            if (in.read(iv) != 16) {
                throw new IOException("File too short: " + file);
            }
            byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            try (InputStream plain = new CipherInputStream(in, cipher); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = plain.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            out.delete();
            return null;
        }
        if (replace && file.delete() && out.renameTo(file)) {
            return file;
        }
        return out;
    }
}

package com.appx.core.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts downloaded files in place. The file is AES/CBC with PKCS5 padding; the key is the
 * first 16 bytes of the SHA-256 of the password and the IV is the file's first 16 bytes.
 */
public final class FileEnDecryptManager {
    private static FileEnDecryptManager instance;

    private FileEnDecryptManager() {
    }

    public static synchronized FileEnDecryptManager getInstance() {
        if (instance == null) {
            instance = new FileEnDecryptManager();
        }
        return instance;
    }

    /** Replaces the file with its plain content; false (file untouched) on a wrong password or a file that is not encrypted. */
    public static boolean decryptFile(File file, String password) {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            if (data.length < 32) {
                return false;
            }
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            Files.write(file.toPath(), plain);
            return true;
        } catch (GeneralSecurityException | java.io.IOException e) {
            return false;
        }
    }
}

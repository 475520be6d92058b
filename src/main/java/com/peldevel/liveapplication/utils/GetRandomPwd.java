/*
 * Generates random passwords drawn from lowercase and uppercase letters, digits and a small set of
 * symbols, using SecureRandom.
 */
package com.peldevel.liveapplication.utils;

import java.security.SecureRandom;
import java.util.Random;

public class GetRandomPwd {
    /**
     * 生成随机密码
     *
     * @param pwd_len 生成的密码的总长度
     * @return 密码的字符串
     */
    public static String getRandomPwd(int pwd_len) {
        final int maxNum = 32;
        // Only a length of exactly 32 produces a password; any other length returns an error
        // message as the result, so callers must tell the two apart. Candidates are redrawn until
        // one has at least one character from each of the four classes.
        while (pwd_len == 32) {
            String pwdStr = makeRandomPwd(pwd_len);
            if (pwdStr.matches(".*[a-z]{1,}.*")
                    && pwdStr.matches(".*[A-Z]{1,}.*")
                    && pwdStr.matches(".*\\d{1,}.*")
                    && pwdStr.matches(".*[~;<@#:>%^]{1,}.*")
                    ) {
                return pwdStr;
            }
            makeRandomPwd(pwd_len);
        }
        return "长度不得少于"+maxNum+"位!";
    }

    public static String makeRandomPwd(int pwd_len) {
        char ch[] = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890~;<@#:>%^".toCharArray();
        StringBuilder pwd = new StringBuilder();
        Random r = new SecureRandom();
        for (int i = 0; i < pwd_len; i++) {
            // Each position draws uniformly from 71 characters: 26 lowercase, 26 uppercase, 10
            // digits and 9 symbols.
            char c = ch[r.nextInt(ch.length)];
            pwd.append(c);

        }
        return pwd.toString();
    }
}

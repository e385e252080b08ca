/*
 * Builds a pinyin lookup tree from text streams of space-separated pairs. loadWords puts each
 * line's first token straight into this node's children, with a leaf holding the second token.
 * loadPhrases walks a phrase one character at a time, keyed by the uppercase hex code of each
 * character. Each later character is stored in the node reached through the previous character
 * node's next link. Callers read the result by chaining getChild, getNext and getValue.
 */
package com.pridador.smartkeyboard.utils.pinyin4j.multipinyin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * pinyin解析对象
 */
public class Trie {
    /**
     * Second token of a loaded line; only the leaf from loadWords or a phrase's last character
     * node gets one, so routing nodes keep null.
     */
    public String value;
    /**
     * Keys are either a word line's first token or a character's uppercase hex code, e.g. 'A'
     * gives "41".
     */
    public Hashtable<String, Trie> children = new Hashtable<>();
    /**
     * Holds the children for the following character of a phrase, so phrases grow deeper through
     * next rather than through children.
     */
    public Trie next;

    public Trie getChild(String key) {
        return this.children.get(key);
    }

    public Trie getNext() {
        return this.next;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * A line must split on single spaces into exactly two tokens; any other line, including one
     * with a doubled space, is skipped. A repeated key replaces the earlier child, which also
     * drops any phrase chain under it, so calling this before loadPhrases keeps both. Decoding
     * uses the platform default charset.
     */
    public synchronized void loadWords(InputStream inputStream) throws IOException {
        BufferedReader reader = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    String[] wordPinyinPair = line.split(" ");
                    if (wordPinyinPair.length == 2) {
                        Trie child = new Trie();
                        child.value = wordPinyinPair[1];
                        putChild(wordPinyinPair[0], child);
                    }
                } else {
                    return;
                }
            }
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    public synchronized void loadPhrases(InputStream inputStream) throws IOException {
        BufferedReader reader = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    String[] words = line.split(" ");
                    if (words.length == 2) {
                        String curLine = words[0];
                        String value = words[1];
                        Trie currentNode = this;
                        char[] chars = curLine.toCharArray();
                        int index = 0;
                        while (index < chars.length) {
                            // Trace for "AB py": index 0 gets or creates child "41" and, with no
                            // next yet, links a fresh next holding child "42"; index 1 finds "42"
                            // there and, being last, stores "py".
                            String tmp = Integer.toHexString(chars[index]).toUpperCase();
                            Trie p = currentNode.getChild(tmp);
                            if (p == null) {
                                currentNode.putChild(tmp, new Trie());
                                p = currentNode.getChild(tmp);
                            }
                            Trie next = p.getNext();
                            // The last character's node takes the value, overwriting one from an
                            // earlier identical phrase; a one-character phrase sets it on this
                            // root's child.
                            if (chars.length - 1 == index) {
                                p.value = value;
                            } else if (next == null) {
                                if (chars.length - 1 != index) {
                                    currentNode = new Trie();
                                    p.setNext(currentNode);
                                    currentNode.putChild(Integer.toHexString(chars[index + 1]).toUpperCase(), new Trie());
                                }
                            } else {
                                // Reuses the chain of an earlier phrase with the same prefix; a
                                // missing child there is created on the following pass.
                                currentNode = next;
                            }
                            index++;
                        }
                    }
                } else {
                    return;
                }
            }
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    public void putChild(String key, Trie child) {
        this.children.put(key, child);
    }

    public void setNext(Trie next) {
        this.next = next;
    }
}

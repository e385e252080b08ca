/*
 * Holds the single Trie that maps characters and phrases to pinyin, created on first getInstance
 * through the holder class and filled in the constructor from two asset files. loadDictionaries
 * assigns a fresh trie before reading, so getTrie is non-null afterwards even if an IOException
 * stopped loading early.
 */
package com.pridador.smartkeyboard.utils.pinyin4j;

import com.pridador.smartkeyboard.utils.pinyin4j.multipinyin.Trie;

import java.io.IOException;

/**
 * 汉字转拼音内部类，内含Trie树形结构，用于构建汉字与拼音的多音字转换。
 */

class ChineseToPinyinResource {

    public Trie trie = null;

    public ChineseToPinyinResource() {
        loadDictionaries();
    }

    public static ChineseToPinyinResource getInstance() {
        return ChineseToPinyinResourceHolder.instance;
    }

    public static class ChineseToPinyinResourceHolder {
        public static final ChineseToPinyinResource instance = new ChineseToPinyinResource();
    }

    /**
     * 初始化Trie树形结构并加载拼音字典
     */
    public final void loadDictionaries() {
        try {
            setTrie(new Trie());
            getTrie().loadWords(ResourceHelper.openAsset("pinyindb/unicode_to_hanyu_pinyin.txt"));
            getTrie().loadPhrases(ResourceHelper.openAsset("pinyindb/multi_pinyin.txt"));
        } catch (IOException ignored) {
        }
    }

    public Trie getTrie() {
        return trie;
    }

    public final void setTrie(Trie trie) {
        this.trie = trie;
    }

    /**
     * 解析方括号内以逗号分隔的拼音串
     *
     * @param pinyin 形如"[...,...]"的拼音串
     * @return 拼音数组，参数为null时返回null
     */
    public String[] parsePinyins(String pinyin) {
        String[] pinyins = null;
        if (pinyin != null) {
            // Keeps the text between the first '[' and the last ']' and splits on commas, so
            // "[a1,b2]" gives {"a1", "b2"}; a string with no ']' throws
            // StringIndexOutOfBoundsException.
            pinyins = pinyin.substring(pinyin.indexOf("[") + 1, pinyin.lastIndexOf("]")).split(",");
        }
        return pinyins;
    }

}

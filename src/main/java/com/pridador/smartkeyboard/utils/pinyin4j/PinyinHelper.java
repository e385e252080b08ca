/*
 * Builds a short initials string from text by matching runs of characters against the shared
 * pinyin trie and taking the first letter of each matched reading.
 */
package com.pridador.smartkeyboard.utils.pinyin4j;

import com.pridador.smartkeyboard.utils.pinyin4j.multipinyin.Trie;

public class PinyinHelper {

    /**
     * 获取字符串的拼音首字母，非汉字只保留字母，凑够4个字母后停止
     *
     * @param input 待转换的字符串
     * @return 拼音首字母
     */
    public static String toPinyinInitials(String input) {
        ChineseToPinyinResource resource = ChineseToPinyinResource.getInstance();
        StringBuilder output = new StringBuilder();
        char[] query = input.toCharArray();
        int children;
        for (int i = 0; i < query.length; i++) {
            String temp = null;
            int start = i;
            char key = query[i];
            children = i;
            Trie trie = resource.getTrie();
            //没有找到字节点时跳出循环
            do {
                // Trie keys are uppercase hex code units, so 'a' is looked up as "61"; getNext
                // moves to the level for the following character.
                trie = trie.getChild(Integer.toHexString(key).toUpperCase());
                if (trie != null) {
                    if (trie.getValue() != null) {
                        temp = trie.getValue();
                        children = i;
                    }
                    trie = trie.getNext();
                }
                if (++i < query.length) {
                    key = query[i];
                } else {
                    break;
                }
            } while (trie != null);
            // Resumes after the last character that ended a match with a value; with no match,
            // children still equals start, so only one character is consumed.
            i = children;
            if (temp == null) {
                if (Character.isLetter(query[i])) {
                    output.append(query[i]);
                }
            } else {
                String[] h = resource.parsePinyins(temp);
                if (h != null) {
                    for (String aH : h) {
                        output.append(aH.charAt(0));
                        //单字只取第一个读音，词组每个字各取一个
                        if (start == children) {
                            break;
                        }
                    }
                }
            }
            // Checked only after a whole match is appended, so a phrase can push the length past
            // four, e.g. three letters then a two-reading phrase give five.
            if (output.length() >= 4) {
                break;
            }
        }
        return output.toString();
    }

}

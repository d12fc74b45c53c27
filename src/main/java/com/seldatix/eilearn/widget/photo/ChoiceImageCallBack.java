package com.seldatix.eilearn.widget.photo;

/**
 * <pre>
 *     desc   : 照片选择的回调
 * </pre>
 */

public class ChoiceImageCallBack {

    /**
     * @param filePath
     *         文件地址
     */
    public void onChoiceImage(String filePath, boolean isCompress) {

    }
}

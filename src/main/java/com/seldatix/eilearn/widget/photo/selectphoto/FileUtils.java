/*
 * Saves bitmaps as JPEG files under a fixed image folder and offers helpers to create, test and
 * delete files and folders there. Most helpers append a bare name to IMAGEPATH, which already ends
 * in a separator.
 */
package com.seldatix.eilearn.widget.photo.selectphoto;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.seldatix.eilearn.config.ConstantValues;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static String IMAGEPATH = ConstantValues.IMAGE_PATH + File.separator;

    public static void saveBitmap(Bitmap bm, String picName) {
        Log.e("", "保存图片");
        try {
            // isFileExist("") tests IMAGEPATH itself, so the folder is created only when absent.
            if (!isFileExist("")) {
                createSDDir("");

            }
            // A .JPEG suffix is added and any existing file is removed before writing at quality
            // 90; I/O errors are only printed, so callers cannot tell whether the save succeeded.
            File f = new File(IMAGEPATH, picName + ".JPEG");
            if (f.exists()) {

                deleteFileSafely(f);
            }
            try (FileOutputStream out = new FileOutputStream(f)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
            Log.e("", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 安全删除文件.
     */
    public static boolean deleteFileSafely(File file) {
        if (file != null) {
            // Renames to a timestamp name in the same folder, then deletes that; if the rename
            // fails the original stays and tmp.delete() finds nothing, returning false.
            String tmpPath = file.getParent() + File.separator + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            file.renameTo(tmp);
            return tmp.delete();
        }
        return false;
    }

    /**
     * 在SD卡上创建文件夹
     *
     * @return 返回创建的file
     */
    public static File createSDDir(String dirName) {
        File f = new File(IMAGEPATH + dirName);
        // Folders are made only when external storage is mounted; the returned File may not exist.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * 判断SD卡上的文件夹是否存在
     */
    public static boolean isFileExist(String fileName) {
        File file = new File(IMAGEPATH + fileName);
        return file.exists();
    }

    /**
     * 删除SD卡上的文件
     */
    public static void delFile(String fileName) {
        File file = new File(IMAGEPATH + fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除SD卡上的目录
     */
    public static void deleteDir() {
        deleteDir(new File(IMAGEPATH));
    }

    private static void deleteDir(File dir) {
        if (!dir.exists() || !dir.isDirectory())
            return;

        // Files go first and subfolders recurse, so each folder is empty before its own delete
        // below.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDir(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * Takes a full path rather than a name under IMAGEPATH; any exception yields false.
     */
    public static boolean fileIsExists(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }
}

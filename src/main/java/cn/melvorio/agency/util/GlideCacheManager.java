/*
 * Clears and measures the images that Glide keeps on disk and in memory. One shared instance is
 * created on the first getInstance call, and it holds no other state. clearAllCache clears the
 * disk cache, then the memory cache, then deletes the image folder under the external cache
 * directory by hand. On the main thread the disk step runs on its own thread, so it can overlap
 * the other two steps. getCacheSize walks the image folder under the internal cache directory and
 * turns the byte total into text with two decimals and a unit.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 缓存管理工具类
 * 提供图片缓存的清理和大小查询功能
 */
public class GlideCacheManager {
    private static GlideCacheManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlideCacheManager getInstance() {
        if (instance == null) {
            instance = new GlideCacheManager();
        }
        return instance;
    }

    /**
     * 清除磁盘缓存
     * @param context 上下文
     */
    public void clearDiskCache(Context context) {
        try {
            // Glide's clearDiskCache must run off the main thread. On the main looper the work
            // goes to a new thread, and this method returns before the cache is cleared. On any
            // other thread it runs synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 在工作线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                // 当前已在工作线程，直接执行
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Only errors thrown while starting the thread, or in the synchronous branch, land
            // here. An exception inside the new thread's run is not caught by this block.
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存（仅在主线程中执行）
     * @param context 上下文
     */
    public void clearMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so a call from any other thread
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除所有缓存（内存 + 磁盘）
     * @param context 上下文
     */
    public void clearAllCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);

        // 清除外部缓存中的图片缓存目录
        String appCacheDir = context.getExternalCacheDir() + "/image_manager_disk_cache";
        // Passing true removes the folder itself once its contents are gone, not just the files
        // inside it.
        deleteRecursively(appCacheDir, true);
    }

    /**
     * 获取缓存大小（格式化为 KB/MB/GB/TB）
     * @param context 上下文
     * @return 格式化的缓存大小字符串
     */
    public String getCacheSize(Context context) {
        String cacheSize = "";
        try {
            // If the internal image folder is missing, getFolderSize yields 0 and the result is
            // "0.0".
            long size = getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache"));
            cacheSize = formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 递归计算文件夹大小
     * @param file 文件或文件夹
     * @return 大小（字节）
     * @throws Exception 异常
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a path that is missing or is not a folder. The loop then
            // throws, the catch swallows it, and the size summed so far is returned (0 in that
            // case).
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    // Each subfolder is summed by its own call, so an error deep in the tree drops
                    // only that subtree's remaining files.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归删除文件夹
     * @param fileOrDirectory 文件或文件夹路径
     * @param isDeleteRoot 是否删除根目录
     */
    private void deleteRecursively(String fileOrDirectory, boolean isDeleteRoot) {
        if (TextUtils.isEmpty(fileOrDirectory))
            return;

        try {
            File f = new File(fileOrDirectory);
            if (f.isDirectory()) {
                // Children are deleted first, each along with its own folder, because File.delete
                // cannot remove a folder that still has entries.
                for (File child : f.listFiles()) {
                    deleteRecursively(child.getAbsolutePath(), true);
                }
            }

            // With isDeleteRoot false only the contents go. With true, the root is removed if it
            // is a file, or a folder left empty after the loop.
            if (isDeleteRoot) {
                if (!f.isDirectory()) {
                    f.delete();
                } else if (f.listFiles().length == 0) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 格式化文件大小（KB/MB/GB/TB）
     * @param size 文件大小（字节）
     * @return 格式化后的字符串
     */
    private static String formatSize(double size) {
        // Each step divides by 1024, and the first unit whose value is below 1 ends the chain. For
        // example, 1536 bytes gives 1.5 KB, returned as "1.50KB", and 5242880 bytes gives
        // "5.00MB".
        double kiloByte = size / 1024;

        // Anything under 1024 bytes, including 0, returns "0.0" with no unit.
        if (kiloByte < 1) {
            String result1 = "0.0";
            return result1;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the BigDecimal the shortest decimal form of the double, and
            // HALF_UP rounds that form to two places, so 1.005 becomes 1.01.
            BigDecimal result2 = new BigDecimal(Double.toString(kiloByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(megaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result4 = new BigDecimal(Double.toString(gigaByte));
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // This branch builds the BigDecimal straight from the double, so rounding works on its
        // exact binary value rather than its shortest decimal text.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}

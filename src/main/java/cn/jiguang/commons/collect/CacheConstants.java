/*
 * Holds cache file paths and decoded key strings as interface fields, which Java makes public,
 * static and final and initializes once when each interface is first used. FileNames builds its
 * paths from the platform file separator and a file name. KeyNames holds one set of decoded keys
 * and the outer interface a second set, so KeyNames.keyA and CacheConstants.keyA are separate
 * fields.
 */
package cn.jiguang.commons.collect;

import cn.jiguang.av.AvDecoder;
import cn.jiguang.commons.util.ConfigDecoder;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.io.File;

public interface CacheConstants {

  /**
   * 缓存文件路径，以文件分隔符开头
   */
  public interface  FileNames{
    String fileSeparator = "" + File.separator;
    /**
     * Each path passes the separator and a file name to AdapterHelpers.concatTwo, so changing
     * fileSeparator changes every path below in one place.
     */
    String afmCacheFile = AdapterHelpers.concatTwo(fileSeparator, "afm.cache");
    String scCacheFile = AdapterHelpers.concatTwo(fileSeparator, "sc.catch");
    String lcCacheFile = AdapterHelpers.concatTwo(fileSeparator, "lc.cache");

    String adCacheFile = AdapterHelpers.concatTwo(fileSeparator, "ad.cache");
    String arCacheFile = AdapterHelpers.concatTwo(fileSeparator, "ar.cache");

    String abCacheFile = AdapterHelpers.concatTwo(fileSeparator, "ab.cache");
    String asCacheFile = AdapterHelpers.concatTwo(fileSeparator, "as.cache");
    String abkCacheFile = AdapterHelpers.concatTwo(fileSeparator, "abk.cache");
    String afbCacheFile = AdapterHelpers.concatTwo(fileSeparator, "afb.cache");
    String afsCacheFile = AdapterHelpers.concatTwo(fileSeparator, "afs.cache");

    String rootDir = AdapterHelpers.concatTwo(fileSeparator, "");
    String apCacheFile = AdapterHelpers.concatTwo(fileSeparator, "ap.cache");

    String eventSessionCacheFile = AdapterHelpers.concatTwo(fileSeparator, "e_s.cache");
    String eventSessionTempFile = AdapterHelpers.concatTwo(fileSeparator, "e_s.temp");

  }

  public interface KeyNames{
    /**
     * Each key is decoded from a byte array during interface initialization, so a decoder failure
     * would surface as an initialization error the first time KeyNames is touched.
     */
    String keyA = ConfigDecoder.decode(new byte[]{});
    String keyC =  ConfigDecoder.decode(new byte[]{});
    String keyD =  ConfigDecoder.decode(new byte[]{});
    String keyE =  ConfigDecoder.decode(new byte[]{});
    String keyF =  ConfigDecoder.decode(new byte[]{});
    /**
     * Unlike the outer keyG, this one goes through ConfigDecoder rather than AvDecoder.
     */
    String keyG = ConfigDecoder.decode(new byte[]{});
  }

  public static final String keyA = ConfigDecoder.decode(new byte[]{});
  public static final String keyC = ConfigDecoder.decode(new byte[]{});
  public static final String keyD = ConfigDecoder.decode(new byte[]{});
  public static final String keyE = ConfigDecoder.decode(new byte[]{});
  public static final String keyF = ConfigDecoder.decode(new byte[]{});
  /**
   * From keyG on, the outer keys are decoded with AvDecoder instead of ConfigDecoder, so the two
   * groups depend on different decoders.
   */
  public static final String keyG = AvDecoder.decode(new byte[]{});
  public static final String keyH = AvDecoder.decode(new byte[]{});
  public static final String keyI = AvDecoder.decode(new byte[]{});
  public static final String keyJ = AvDecoder.decode(new byte[]{});
  public static final String keyK = AvDecoder.decode(new byte[]{});


}

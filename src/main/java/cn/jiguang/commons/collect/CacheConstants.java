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
    String afmCacheFile = AdapterHelpers.concat(fileSeparator, "afm.cache");
    String scCacheFile = AdapterHelpers.concat(fileSeparator, "sc.catch");
    String lcCacheFile = AdapterHelpers.concat(fileSeparator, "lc.cache");

    String adCacheFile = AdapterHelpers.concat(fileSeparator, "ad.cache");
    String arCacheFile = AdapterHelpers.concat(fileSeparator, "ar.cache");

    String abCacheFile = AdapterHelpers.concat(fileSeparator, "ab.cache");
    String asCacheFile = AdapterHelpers.concat(fileSeparator, "as.cache");
    String abkCacheFile = AdapterHelpers.concat(fileSeparator, "abk.cache");
    String afbCacheFile = AdapterHelpers.concat(fileSeparator, "afb.cache");
    String afsCacheFile = AdapterHelpers.concat(fileSeparator, "afs.cache");

    String rootDir = AdapterHelpers.concat(fileSeparator, "");
    String apCacheFile = AdapterHelpers.concat(fileSeparator, "ap.cache");

    String eventSessionCacheFile = AdapterHelpers.concat(fileSeparator, "e_s.cache");
    String eventSessionTempFile = AdapterHelpers.concat(fileSeparator, "e_s.temp");

  }

  public interface KeyNames{
    String keyA = ConfigDecoder.decode(new byte[]{});
    String keyC =  ConfigDecoder.decode(new byte[]{});
    String keyD =  ConfigDecoder.decode(new byte[]{});
    String keyE =  ConfigDecoder.decode(new byte[]{});
    String keyF =  ConfigDecoder.decode(new byte[]{});
    String keyG = ConfigDecoder.decode(new byte[]{});
  }

  public static final String keyA = ConfigDecoder.decode(new byte[]{});
  public static final String keyC = ConfigDecoder.decode(new byte[]{});
  public static final String keyD = ConfigDecoder.decode(new byte[]{});
  public static final String keyE = ConfigDecoder.decode(new byte[]{});
  public static final String keyF = ConfigDecoder.decode(new byte[]{});
  public static final String keyG = AvDecoder.decode(new byte[]{});
  public static final String keyH = AvDecoder.decode(new byte[]{});
  public static final String keyI = AvDecoder.decode(new byte[]{});
  public static final String keyJ = AvDecoder.decode(new byte[]{});
  public static final String keyK = AvDecoder.decode(new byte[]{});


}

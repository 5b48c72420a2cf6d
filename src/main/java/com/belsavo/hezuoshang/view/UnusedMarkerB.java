/*
 * A single-method interface whose method takes no arguments and returns nothing.
 */
package com.belsavo.hezuoshang.view;

/**
 * 请求从相册再选一张图片。
 */
public interface UnusedMarkerB {

    void openGallery2();
}

package com.belsavo.hezuoshang.jipush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光通用服务结合
 * <b>父类:</b>the {@link JCommonService}
 */
public class JCommService extends JCommonService {
}

/*
 * Runs a subclass's data collection on the shared TaskScheduler. The public collect entry points
 * choose an immediate flag and optional data. scheduleCollect resolves the tag, and postTask asks
 * SwitchManager for a delay, then either submits the task to the given group at once or schedules
 * it for later. The task finally calls doCollect or onCollectResult. Static helpers keep per-name
 * timestamps in PrefsStore, the business time under the name itself and the report time under the
 * name plus "_report_time".
 */
package cn.jiguang.commons.collect;

import androidx.activity.result.CommonHelpers;

import cn.jiguang.commons.task.TaskScheduler;
import cn.jiguang.commons.util.PrefsStore;
import cn.jiguang.commons.config.SwitchManager;
import cn.jiguang.commons.log.Logger2;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class BaseCollector {

  /**
   * 返回数据收集任务的标签
   */
  public abstract String getTag();

  /**
   * 进行数据收集的抽象方法
   */
  public abstract void doCollect(boolean b);

  /**
   * Builds the runnable that postTask eventually runs. The switch state read here is only logged,
   * and any exception is caught and logged so a failing collector does not escape into the
   * scheduler thread.
   */
  private Runnable createCollectTask(final String tag, final boolean takeEffectImmediately, final JSONObject data) {
    return new Runnable() {
      public void run() {
        try {
          int sc = SwitchManager.getInstance().getState(tag);
          Logger2.debug("TopicManager", tag + "" + sc);
          // A null data object selects a fresh collection; a non-null one skips collecting and
          // hands the supplied data to onCollectResult.
          if (data == null) {
            doCollect(takeEffectImmediately);
          } else {
            onCollectResult(takeEffectImmediately, data);
          }
        } catch (Exception e) {
          Logger2.error("JCommon", "collect task failed, tag:" + tag + ", err:" + e.getMessage());
        }
      }
    };
  }

  /**
   * Does nothing by default; subclasses override it to handle data passed in through
   * collectWithData.
   */
  public void onCollectResult(boolean takeEffectImmediately, JSONObject data) {
  }

  /**
   * Immediate collection without data. collect below passes false, and collectWithData passes true
   * plus its data, so supplied data always arrives with the immediate flag set.
   */
  public void collectNow(TaskScheduler.TaskGroup taskGroup) {
    scheduleCollect(taskGroup, true, null);
  }

  public void collect(TaskScheduler.TaskGroup taskGroup) {
    scheduleCollect(taskGroup, false, null);
  }

  public void collectWithData(TaskScheduler.TaskGroup taskGroup, JSONObject data) {
    scheduleCollect(taskGroup, true, data);
  }

  /**
   * Exceptions from getTag or from creating the task are caught here, so callers of the collect
   * methods never see them.
   */
  private void scheduleCollect(TaskScheduler.TaskGroup taskGroup, boolean takeEffectImmediately, JSONObject data) {
    try {
      String tag = getTag();
      postTask(tag, taskGroup, createCollectTask(tag, takeEffectImmediately, data));
    } catch (Exception e) {
      CommonHelpers.logError(e, new StringBuilder("schedule collect failed, err:"), "JCommon");
    }
  }

  /**
   * 提交收集任务，需要延迟时先延迟再提交
   */
  private void postTask(final String tag, final TaskScheduler.TaskGroup taskGroup, final Runnable task) {
    try {
      final int scConfig = SwitchManager.getInstance().getState(tag);
      long lastBizTime = SwitchManager.getInstance().getLastBizTime(tag);
      // The delay depends on the tag's switch state and last business time as computed by
      // SwitchManager; zero or a negative value means run now.
      final long delay = SwitchManager.getInstance().getDelay(tag, scConfig, lastBizTime);
      if (delay <= 0) {
        TaskScheduler.getInstance().execute(task, taskGroup);
      } else {
        // When the timer fires, the wrapper hands the real task to execute with the same group,
        // the same call the no-delay branch makes.
        Runnable runnable = new Runnable() {
          @Override
          public void run() {
            TaskScheduler.getInstance().execute(task, taskGroup);
          }
        };
        TaskScheduler.getInstance().schedule(runnable, delay, TimeUnit.MILLISECONDS);
      }
    } catch (Exception e) {
      CommonHelpers.logError(e, CommonHelpers.builderOf("schedule task failed, tag:", tag, ", err:"), "JCommon");
    }
  }

  /**
   * Stores the current wall-clock time under the bare tag, the same key getLastBizTime reads; for
   * a tag "wifi" both use the key "wifi".
   */
  public void recordBizTime(String tag) {
    try {
      long bizTime = System.currentTimeMillis();
      PrefsStore.getInstance().putLong(tag+"",bizTime);
    } catch (Exception e) {
      CommonHelpers.logError(e, new StringBuilder("record biz time failed: "), "JCommon");
    }
  }

  /**
   * Returns 0 both when nothing was stored and when reading fails, so callers cannot tell the two
   * apart; for name "wifi" the key is "wifi_report_time".
   */
  public static long getLastReportTime(String name) {
    try {
      return PrefsStore.getInstance().getLong(name+"_report_time", 0L);
    } catch (Exception e) {
      CommonHelpers.logError(e, new StringBuilder("get last report time failed: "), "JCommon");
    }
    return 0;
  }


  //保存最后一次上报的时间
  public static void setLastReportTime(String name) {
    try {
      PrefsStore.getInstance().putLong(name+"_report_time", System.currentTimeMillis());
    } catch (Exception e) {
      CommonHelpers.logError(e, new StringBuilder("set last report time failed: "), "JCommon");
    }
  }

  /**
   * Reads the key written by recordBizTime, giving 0 when it was never recorded or the read
   * failed.
   */
  public static long getLastBizTime(String name) {
    try {
      return PrefsStore.getInstance().getLong(name+"", 0L);
    } catch (Exception e) {
      CommonHelpers.logError(e, new StringBuilder("get last biz time failed: "), "JCommon");
    }
    return 0;
  }
}

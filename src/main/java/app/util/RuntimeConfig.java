/*
 * Reads configuration flags and answers two derived questions: which integer ids the
 * comma-separated id flag lists, and whether this is the app's main process. The id set is cached
 * with the flag text it came from and is rebuilt only when that text changes. The main-process
 * answer is computed once under double-checked locking and kept in a volatile Boolean.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import common.ProcessUtils;

public final class RuntimeConfig {
  public final AnalyticsContext context;
  public volatile Boolean mainProcess;

  public String rawIds;
  public Set parsedIds;

  public RuntimeConfig(AnalyticsContext context) {
    this.context = context;
  }

  public static final long getLongFlag() {
    return (Long) Flags.LONG_FLAG.get();
  }

  public static final int getIntFlag() {
    return (Integer) Flags.INT_FLAG.get();
  }

  public static final String getStringFlagK() {
    return (String) Flags.STRING_FLAG_K.get();
  }

  public static final String getStringFlagL() {
    return (String) Flags.STRING_FLAG_L.get();
  }

  public static final String getStringFlagJ() {
    return (String) Flags.STRING_FLAG_J.get();
  }

  public final Set parseIdSet() {
    String idSetFlag = (String) Flags.ID_SET_FLAG.get();
    boolean cacheInvalid;
    // The cache is reused only when both fields are set and the stored text equals the current
    // flag value.
    if (parsedIds == null || rawIds == null || !rawIds.equals(idSetFlag)) cacheInvalid =
        true;
    else cacheInvalid = false;
    if (cacheInvalid) {
      String[] ids = TextUtils.split(idSetFlag, ",");
      Set intIdSet = new HashSet();

      // Entries that are not integers are skipped, so "1, 2,abc,3" yields {1, 3}, because " 2"
      // with its space fails Integer.parseInt; an empty flag yields an empty set.
      for (String id : ids) {
        try {
          int intId = Integer.parseInt(id);
          intIdSet.add(intId);
        } catch (NumberFormatException ignored) {

        }
      }

      // Stored together, so the cached text always describes the set beside it.
      this.rawIds = idSetFlag;
      this.parsedIds = intIdSet;
    }

    return this.parsedIds;
  }

  public final boolean isMainProcess() {
    String currentProcess;
    if (this.mainProcess == null) {
      synchronized (this) {
        if (this.mainProcess == null) {
          ApplicationInfo pkgApplicationInfo = this.context.androidContext.getApplicationInfo();
          currentProcess = ProcessUtils.getCurrentProcessName();
          if (pkgApplicationInfo != null) {
            String pkgProcessName = pkgApplicationInfo.processName;
            // A null process name, or one that differs, yields false rather than null.
            this.mainProcess = (pkgProcessName != null && pkgProcessName.equals(currentProcess));
          }

          // Running in the analytics service process also counts as main and overrides a false
          // result.
          if ((this.mainProcess == null || !this.mainProcess) && "com.google.android.gms.analytics".equals(currentProcess)) {
            mainProcess = Boolean.TRUE;
          }

          // Without ApplicationInfo the value is still null here, so it defaults to true and a
          // warning is logged.
          if (mainProcess == null) {
            mainProcess = Boolean.TRUE;
            context.getLogger().warn("My process not in the list of running processes");
          }
        }
      }
    }

    // Unboxing is safe here because every path through the block leaves the value non-null.
    return this.mainProcess;
  }
}

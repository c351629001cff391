// Stand-in for LeanCloud's push service (no registry serves it): a plain Service, nothing pushed.
package cn.leancloud.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the Egame pay SDK's pay listener.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void paySuccess(Map<String, String> resultMap);
    void payFailed(Map<String, String> resultMap, int code);
    void payCancel(Map<String, String> resultMap);
}

/*
 * Wraps the Egame payment and user SDKs around one Activity. The constructor initializes payment
 * and starts a login, setPayInfos maps product ids to price strings, and startPay looks up that
 * price and opens a payment whose outcome the inner listener forwards to the IBillingHandler.
 * setPayInfos must be called before startPay, because products stays null until then. The
 * lifecycle, game-center and exit methods pass the stored Activity to the SDKs.
 */
package com.garrino.game.mypay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import egame.terminal.usersdk.CallBackListener;
import egame.terminal.usersdk.EgameUser;

import java.util.HashMap;
import java.util.Map;

public class MyPay {
    private String LOG_TAG = MyPay.class.getSimpleName();

    private String contextPackageName;  //当前应用包名
    private Activity context;
    private Map<String, String> products;   //支付的产品
    private IBillingHandler billingHandler; //支付的处理

    public MyPay(Activity act, IBillingHandler handler) {
        context =act;
        billingHandler=handler;
        contextPackageName = act.getApplication().getPackageName();
        EgamePay.init(act);

        login();
    }

    //登陆
    private void login(){
        // The login outcome is only printed, so a failed or cancelled login does not stop
        // payments.
        EgameUser.start(context, 18919925, new CallBackListener() {
            @Override
            public void onSuccess(String s) {
                print("login onSuccess");
            }

            @Override
            public void onFailed(int i) {
                print("login onFailed");
            }

            @Override
            public void onCancel() {
                print("login onCancel");
            }
        });
    }

    //设置支付项目
    public void setPayInfos(String[] ids, String[] types){
        // Each call replaces the previous map. ids and types are paired by index, so types must be
        // at least as long as ids, and a repeated id keeps its last type.
        products = new HashMap<String, String>();
        for(int i=0; i<ids.length; i++){
            products.put(ids[i], types[i]);
        }
    }


    /**
     * 启动支付
     * @param productID  产品id
     * @param orderId    订单id
     */
    public void startPay(String productID, String orderId) {
        HashMap<String, String> payParams = new HashMap<String, String>();		//支付参数
        // The string stored for productID becomes the billing point; an id missing from the map
        // makes get return null and toString throw.
        payParams.put("toolsPrice", products.get(productID).toString());  //计费点
        payParams.put("cpParams", orderId);						//cp透传参数用来标识订单号
        payParams.put("priority", "other");
        payParams.put("useSmsPay", "false");

        //打开支付回调监听
        EgamePay.pay(context, payParams, new PayListener(productID, orderId));
    }

    //支付回调监听
    private class PayListener implements EgamePayListener {
        /**
         * Each payment gets its own listener holding its ids, so the callback reports the product
         * and order it was started for.
         */
        private String productID;
        private String orderId;

        public PayListener(String productID, String orderId){
            this.productID=productID;
            this.orderId=orderId;
        }

        //计费成功
        @Override
        public void paySuccess(Map<String, String> resultMap){
            TransactionDetails transactionDetail = new TransactionDetails();
            transactionDetail.productId = productID;
            transactionDetail.orderId = orderId;
            // The purchase time is the local clock in milliseconds when the callback runs, not a
            // value from resultMap.
            transactionDetail.purchaseTime = String.valueOf(System.currentTimeMillis());
            billingHandler.onProductPurchased(productID, transactionDetail);
        }

        //计费失败
        @Override
        public void payFailed(Map<String, String> resultMap, int code){
            // The SDK's failure code is passed through unchanged.
            billingHandler.onBillingError(code);
        }

        //取消计费
        @Override
        public void payCancel(Map<String, String> resultMap){
            // Cancellation reaches the handler as error code -1, so it must tell that apart from
            // SDK failure codes.
            billingHandler.onBillingError(-1);
        }
    }

    //Activity 生命周期回调
    public void onResume(){
        EgameUser.onResume(context);
    }
    public void onPause(){
        EgameUser.onPause(context);
    }

    public void onDestroy(){

    }

    //打开游戏中心
    public void moreGame(){
        EgamePay.moreGame(context);
    }

    //打开退出界面
    public void exitApp(){
        EgamePay.exit(context, new EgameExitListener() {

            @Override
            public void cancel() {

            }

            @Override
            public void exit() {
                // The Activity is closed only when the user confirms exit; cancel does nothing.
                context.finish();
            }
        });
    }

    private void print(String s){
        System.out.println("MyPay : " + s);
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);
        void onBillingError(int errorCode);
    }
}

/*
 * Handles taps on rows of the order list: each tap is first checked by the SingleClick
 * double-click filter and, if it passes, opens one of three detail screens chosen from the tapped
 * order's ID prefix and status. onItemClick packs its arguments into an AspectJ join point and
 * hands it to onItemClickAdvice. That method finds the clicked View and asks XClickUtil whether
 * the tap is a fast repeat, and only then runs onItemClickBody. The static join point is built
 * once when the class loads and reused by every call.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;
import com.example.lejiaxueche.mvp.ui.adapter.MyOrderAdapter;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the details page matching the clicked order; fast double clicks are ignored.
 */
class MyOrderActivity$1 implements OnItemClickListener{
                    /**
                     * Static description of onItemClick shared by all calls; preClinit sets it
                     * during class initialization, so it is non-null before any click arrives.
                     */
                    private static JoinPoint.StaticPart onItemClickJoinPoint=null;
                    /**
                     * Hosting activity, used as the Intent context and to launch the chosen detail
                     * screen.
                     */
                    final MyOrderActivity activity;
                    /**
                     * Adapter whose data list is indexed by the clicked position to read the
                     * tapped order.
                     */
                    final MyOrderAdapter myOrderAdapter;

                    static{
                        preClinit();
                    }
                    private static void preClinit(){
                        Factory factory=new Factory("MyOrderActivity.java",MyOrderActivity$1.class);
                        // Records onItemClick's name, declaring class, parameter types and names,
                        // and void return, so getSignature().getMethod() in the advice can reflect
                        // on the method and read its @SingleClick annotation.
                        onItemClickJoinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onItemClick","com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity$1","com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int","adapter:view:position","","void"),131);
                    }

                    MyOrderActivity$1(MyOrderActivity activity,MyOrderAdapter myOrderAdapter){
                        this.activity=activity;
                        this.myOrderAdapter=myOrderAdapter;
                    }

                    @Override
                    @SingleClick
                        public void onItemClick(BaseQuickAdapter<?,?>adapter,View view,int position){
                        // Packs the adapter, the view and the position (boxed to Integer) into a
                        // join point so the advice can scan them for the clicked View.
                        JoinPoint joinPoint=Factory.makeJP(onItemClickJoinPoint,this,this,new Object[]{adapter,view,Conversions.intObject(position)});
                        onItemClickAdvice(this,adapter,view,position,joinPoint,SingleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
                    }
                private static final void onItemClickAdvice(MyOrderActivity$1 listener,BaseQuickAdapter adapter,View view,int position,JoinPoint thisJoinPoint,SingleClickAspect aspectInstance,ProceedingJoinPoint joinPoint){
                    Object[] args=joinPoint.getArgs();
                    int argCount=args.length;
                    int index=0;
                    View clickedView=null;
                    // Takes the first View among the arguments; here that is the view parameter,
                    // because the adapter and the boxed position are not Views.
                    while(index<argCount){
                        Object arg=args[index];
                        if(arg instanceof View){
                            clickedView=(View)arg;
                            break;
                        }
                        ++index;
                    }
                    // If no View argument or no @SingleClick annotation is found, the click is
                    // dropped and the body never runs.
                    if(clickedView!=null){
                        MethodSignature methodSignature=(MethodSignature)joinPoint.getSignature();
                        Method method=methodSignature.getMethod();
                        if(method.isAnnotationPresent(SingleClick.class)){
                            SingleClick singleClick=method.getAnnotation(SingleClick.class);
                            // The annotation's value is passed to XClickUtil together with the
                            // view, and the body runs only when the tap is not reported as a fast
                            // double click.
                            if(!XClickUtil.isFastDoubleClick(clickedView,singleClick.value())){
                                onItemClickBody(listener,adapter,view,position,joinPoint);
                            }
                        }
                    }
                }

                private static final void onItemClickBody(MyOrderActivity$1 listener,BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint){
                    MyOrderAdapter myOrderAdapter=listener.myOrderAdapter;
                    // Routing: an ID starting with "QP" opens PracticalOrderDetailsActivity, and
                    // one starting with "TO" whose status is "2", "3" or "8" opens
                    // OrderDetailsActivity. Everything else opens NormalOrderDetailsActivity,
                    // including "TO" orders in other statuses, and only that screen also gets the
                    // status. For example, an order "TO123" with status "6" falls through to the
                    // last branch.
                    if(myOrderAdapter.getData().get(position).getOrderId().substring(0,2).equals("QP")){
                        Intent intent = new Intent(listener.activity,PracticalOrderDetailsActivity.class);
                        intent.putExtra("orderId",myOrderAdapter.getData().get(position).getOrderId());
                        listener.activity.launchActivity(intent);
                    }else if(myOrderAdapter.getData().get(position).getOrderId().substring(0,2).equals("TO") && (TextUtils.equals(myOrderAdapter.getData().get(position).getOrderStatus(),"2") || TextUtils.equals(myOrderAdapter.getData().get(position).getOrderStatus(),"3") || TextUtils.equals(myOrderAdapter.getData().get(position).getOrderStatus(),"8"))){
                        Intent intent = new Intent(listener.activity,OrderDetailsActivity.class);
                        intent.putExtra("orderId",myOrderAdapter.getData().get(position).getOrderId());
                        listener.activity.launchActivity(intent);
                    }else{
                        Intent intent = new Intent(listener.activity, NormalOrderDetailsActivity.class);
                        intent.putExtra("orderId",myOrderAdapter.getData().get(position).getOrderId());
                        intent.putExtra("state",myOrderAdapter.getData().get(position).getOrderStatus());
                        listener.activity.launchActivity(intent);
                    }
                }
                }

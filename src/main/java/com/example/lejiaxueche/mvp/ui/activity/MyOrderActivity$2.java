/*
 * Handles clicks on child views inside an order row by opening ElectronicReceiptActivity for that
 * row's order ID, after the same SingleClick filtering used for whole-row taps. onItemChildClick
 * wraps its arguments in a join point, and onItemChildClickAdvice finds the clicked View and
 * consults XClickUtil. onItemChildClickBody then launches the screen through the hosting activity.
 * The body does not check which child view was clicked, so every child click that reaches it opens
 * the receipt.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
 * Opens the electronic receipt of the order whose child view was clicked; fast double clicks are ignored.
 */
class MyOrderActivity$2 implements OnItemChildClickListener{
                    /**
                     * Static description of onItemChildClick shared by all calls; preClinit sets
                     * it when the class loads, before any click can reach the listener.
                     */
                    private static JoinPoint.StaticPart onItemChildClickJoinPoint=null;
                    final MyOrderActivity activity;
                    final MyOrderAdapter myOrderAdapter;

                    static{
                        preClinit();
                    }
                    private static void preClinit(){
                        Factory factory=new Factory("MyOrderActivity.java",MyOrderActivity$2.class);
                        // Describes onItemChildClick's name, class, parameter types and void
                        // return so the advice can reflect on the method and find its @SingleClick
                        // annotation.
                        onItemChildClickJoinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onItemChildClick","com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity$2","com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int","adapter:view:position","","void"),152);
                    }

                    MyOrderActivity$2(MyOrderActivity activity,MyOrderAdapter myOrderAdapter){
                        this.activity=activity;
                        this.myOrderAdapter=myOrderAdapter;
                    }

                    @Override
                    @SingleClick
                        public void onItemChildClick(BaseQuickAdapter adapter,View view,int position){
                        // Bundles the arguments, with position boxed, so the advice can look
                        // through them for the clicked View.
                        JoinPoint joinPoint=Factory.makeJP(onItemChildClickJoinPoint,this,this,new Object[]{adapter,view,Conversions.intObject(position)});
                        onItemChildClickAdvice(this,adapter,view,position,joinPoint,SingleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
                    }
                private static final void onItemChildClickAdvice(MyOrderActivity$2 listener,BaseQuickAdapter adapter,View view,int position,JoinPoint thisJoinPoint,SingleClickAspect aspectInstance,ProceedingJoinPoint joinPoint){
                    Object[] args=joinPoint.getArgs();
                    int argCount=args.length;
                    int index=0;
                    View clickedView=null;
                    // Stops at the first View argument, which is the clicked child view passed as
                    // the second parameter.
                    while(index<argCount){
                        Object arg=args[index];
                        if(arg instanceof View){
                            clickedView=(View)arg;
                            break;
                        }
                        ++index;
                    }
                    // Without a View argument, or without @SingleClick on the method, nothing
                    // happens and the receipt is not opened.
                    if(clickedView!=null){
                        MethodSignature methodSignature=(MethodSignature)joinPoint.getSignature();
                        Method method=methodSignature.getMethod();
                        if(method.isAnnotationPresent(SingleClick.class)){
                            SingleClick singleClick=method.getAnnotation(SingleClick.class);
                            // The receipt opens only when XClickUtil, given the view and the
                            // annotation's value, does not report a fast double click.
                            if(!XClickUtil.isFastDoubleClick(clickedView,singleClick.value())){
                                onItemChildClickBody(listener,adapter,view,position,joinPoint);
                            }
                        }
                    }
                }

                private static final void onItemChildClickBody(MyOrderActivity$2 listener,BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint){
                    Intent intent = new Intent(listener.activity,ElectronicReceiptActivity.class);
                    // Reads the order ID at the clicked position from the adapter's current data
                    // list and passes it under the "orderId" extra, the same key the row-tap
                    // listener uses.
                    intent.putExtra("orderId",listener.myOrderAdapter.getData().get(position).getOrderId());
                    listener.activity.launchActivity(intent);
                }
                }

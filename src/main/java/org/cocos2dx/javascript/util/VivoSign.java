/*
 * Builds a vivo payment request from an order. createPayInfo copies the order and role fields into
 * a VivoPayInfo builder. It then attaches a signature that getSignature computes over the same
 * values with the app key. The two methods must stay in step, because the signature is taken over
 * a map of those fields under fixed key names.
 */
package org.cocos2dx.javascript.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

public class VivoSign {

    /**
     * Every role field comes from order.getRoleInfoBean(), so the order must carry a non-null role
     * bean. The signature is computed last, from the same order, just before build.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderBean order) {
        return new VivoPayInfo.Builder().setAppId(Config.APP_ID)
                .setCpOrderNo(order.getCpOrderNumber())
                .setExtInfo(order.getExtInfo())
                .setNotifyUrl(order.getNotifyUrl())
                .setOrderAmount(order.getOrderAmount())
                .setProductDesc(order.getProductDesc())
                .setProductName(order.getProductName())
                .setBalance(order.getRoleInfoBean().getBalance())
                .setVipLevel(order.getRoleInfoBean().getVip())
                .setRoleLevel(order.getRoleInfoBean().getLevel())
                .setParty(order.getRoleInfoBean().getParty())
                .setRoleId(order.getRoleInfoBean().getRoleId())
                .setRoleName(order.getRoleInfoBean().getRoleName())
                .setServerName(order.getRoleInfoBean().getServerName())
                .setVivoSignature(getSignature(order))
                .build();
    }

    public static String getSignature(OrderBean order) {

        Map<String, String> paramsMap = new HashMap<String, String>();
        // The map's key names are what gets signed, not the builder's method names. For example,
        // setVipLevel is signed as vip and setRoleLevel as level.
        paramsMap.put("appId", Config.APP_ID);
        paramsMap.put("cpOrderNumber", order.getCpOrderNumber());
        paramsMap.put("extInfo", order.getExtInfo());
        paramsMap.put("notifyUrl", order.getNotifyUrl());
        paramsMap.put("orderAmount", order.getOrderAmount());
        paramsMap.put("productDesc", order.getProductDesc());
        paramsMap.put("productName", order.getProductName());
        paramsMap.put("balance", order.getRoleInfoBean().getBalance());
        paramsMap.put("vip", order.getRoleInfoBean().getVip());
        paramsMap.put("level", order.getRoleInfoBean().getLevel());
        paramsMap.put("party", order.getRoleInfoBean().getParty());
        paramsMap.put("roleId", order.getRoleInfoBean().getRoleId());
        paramsMap.put("roleName", order.getRoleInfoBean().getRoleName());
        paramsMap.put("serverName", order.getRoleInfoBean().getServerName());

        return VivoSignUtils.getVivoSign(paramsMap, Config.APP_KEY);

    }
}

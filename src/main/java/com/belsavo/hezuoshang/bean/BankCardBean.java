/*
 * Plain data holder for one withdrawal bank card: getters and setters for the card id, bank name
 * and number, each null until set.
 */
package com.belsavo.hezuoshang.bean;

/**
 * 提现用的银行卡：id、开户行名称和卡号。
 */
public class BankCardBean {

    private String id;
    private String name;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

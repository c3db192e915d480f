/*
 * Describes one member card offered for paying an order: its card, its name and its balance, each
 * held privately behind a getter and setter.
 */
package com.obdeno.resp;

import java.math.BigDecimal;

/** A member card that can pay an order (order/userAccount). */
public class MemberOrder {
    private String card;
    private String name;
    /**
     * BigDecimal keeps the balance as an exact decimal amount.
     */
    private BigDecimal balance;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}

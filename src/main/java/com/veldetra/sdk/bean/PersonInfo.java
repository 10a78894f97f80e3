/*
 * Holds a user's age, sex, height and weight as plain ints. Values come from the four-argument
 * constructor, or from the no-argument constructor plus setters. Nothing is checked or converted,
 * so whatever the caller stores is what any reader gets back.
 */
package com.veldetra.sdk.bean;

/**
 * User profile; height and weight are whole units here and are scaled by ten on the wire.
 */
public class PersonInfo {
    private int age; // age
    private int sex; // sex
    private int height; // height
    private int weight; // weight

    /**
     * Leaves all four fields at zero until the setters are called.
     */
    public PersonInfo() {
    }

    public PersonInfo(int age, int sex, int height, int weight) {
        this.age = age;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "PersonInfo{" +
                "age=" + age +
                ", sex=" + sex +
                ", height=" + height +
                ", weight=" + weight +
                '}';
    }
}

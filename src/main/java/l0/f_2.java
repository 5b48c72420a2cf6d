package l0;

/**
 * 标记接口：实现者可作为拖放 / 粘贴内容的接收方登记。
 */
public interface f_2 {
}

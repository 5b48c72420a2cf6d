/*
 * Serializable traversal state of one signature tree, copied with deep-cloned auth path nodes
 * whenever the digest changes.
 */
package statekeys;

import java.io.Serializable;
import java.util.ArrayList;

import asn1.ObjectId;

/**
 * 一棵签名树的遍历状态：当前叶子序号和认证路径上的各节点值。随私钥一起序列化保存，
 * digestOid 记下计算这些节点所用的摘要算法。
 */
public class TreeState implements Serializable {

    private static final long serialVersionUID = 1L;

    public int treeHeight;
    public int index;
    public ArrayList<byte[]> authPath = new ArrayList<>();
    public String digestOid;

    public TreeState() {
    }

    /** other 的副本，摘要算法改为 digest。 */
    public TreeState(TreeState other, ObjectId digest) {
        // Every node array is cloned, so later changes to one state's nodes never reach the other;
        // digestOid is taken from digest.id.
        this.treeHeight = other.treeHeight;
        this.index = other.index;
        for (byte[] node : other.authPath) {
            this.authPath.add(node.clone());
        }
        this.digestOid = digest.id;
    }
}
